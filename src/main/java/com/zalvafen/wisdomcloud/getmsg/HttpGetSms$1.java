/*
 * Runs HttpGetSms.sendSms on a separate thread, using the tel, content and httpGetSms fields,
 * which must be set before start().
 */
package com.zalvafen.wisdomcloud.getmsg;

import java.io.IOException;

class HttpGetSms$1 extends Thread {
    String tel;
    String content;
    HttpGetSms httpGetSms;

    HttpGetSms$1() {
    }

    @Override
    public void run() {
        try {
            // The reply text is dropped. Only IOException is caught, so a null httpGetSms ends the
            // thread with an uncaught exception.
            this.httpGetSms.sendSms(this.tel, this.content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
