/*
 * Outermost holder: one ContractRoot reference, null until set, from which every other type in
 * this package is reached.
 */
package com.zalvafen.wisdomcloud.javabeen.xinjiang;

/**
 * 合约解析
 */
public class Infos {

    private ContractRoot ContractRoot;

    public void setContractRoot(ContractRoot ContractRoot) {
        this.ContractRoot = ContractRoot;
    }

    public ContractRoot getContractRoot() {
        return ContractRoot;
    }


}
