// Stand-in for the game platform SDK's order.
package com.sdk.commplatform.entry;

public class Payment {

    private String tradeNo;
    private String productId;
    private String subject;
    private double amount;
    private String note;

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
