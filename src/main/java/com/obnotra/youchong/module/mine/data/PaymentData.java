/*
 * Plain holder for an order id, a payment method name and a credential string.
 */
package com.obnotra.youchong.module.mine.data;

public class PaymentData {
    public String orderId;
    public String method;
    public String credential;
}
