/*
 * Holds a reply with the usual status fields and a Body that carries a single Data rather than a
 * list, so getBody().getData() returns one object. That Data holds seven string fields about one
 * card, among them number fields, bank and address values, and their display names. Body and Data
 * are inner classes, created through an enclosing UserCardInfoBean instance. Nothing here checks
 * or formats the values.
 */
package com.zalvafen.wisdomcloud.javabeen.pad;

public class UserCardInfoBean {
    private int success;
    private String errorCode;
    private String msg;
    private int choiceNum;
    /**
     * Null until setBody runs, and Body's data stays null until setData runs, so both steps need
     * checks.
     */
    private Body body;
    public void setSuccess(int success) {
        this.success = success;
    }
    public int getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public String getErrorCode() {
        return errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    public void setChoiceNum(int choiceNum) {
        this.choiceNum = choiceNum;
    }
    public int getChoiceNum() {
        return choiceNum;
    }

    public void setBody(Body body) {
        this.body = body;
    }
    public Body getBody() {
        return body;
    }

    public class Body {
        private Data data;
        public void setData(Data data) {
            this.data = data;
        }
        public Data getData() {
            return data;
        }

    }

    public class Data {
        /**
         * cardNumber and cardNo are two separate strings; nothing here keeps them equal or prefers
         * one over the other.
         */
        private String cardNumber;
        private String cardName;
        private String cardNo;
        private String cardBank;
        private String cardAddress;


        /**
         * These name fields sit beside cardAddress and cardBank as separate strings, and setting
         * one does not change the other.
         */
        private String cardAddressName; //开户行名字
        private String cardBankName; //开户银行名字
        public String getCardAddressName() {
            return cardAddressName;
        }

        public void setCardAddressName(String cardAddressName) {
            this.cardAddressName = cardAddressName;
        }

        public String getCardBankName() {
            return cardBankName;
        }

        public void setCardBankName(String cardBankName) {
            this.cardBankName = cardBankName;
        }

        public void setCardAddress(String cardAddress) {
            this.cardAddress = cardAddress;
        }
        public String getCardAddress() {
            return cardAddress;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
        public String getCardName() {
            return cardName;
        }

        public void setCardBank(String cardBank) {
            this.cardBank = cardBank;
        }
        public String getCardBank() {
            return cardBank;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
        public String getCardNo() {
            return cardNo;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }
        public String getCardNumber() {
            return cardNumber;
        }
    }
}
