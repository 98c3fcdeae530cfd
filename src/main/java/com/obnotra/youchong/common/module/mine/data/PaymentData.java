/*
 * Plain holder for three public string fields, each null until assigned.
 */
package com.obnotra.youchong.common.module.mine.data;

public class PaymentData {
    public String orderId;
    public String method;
    public String credential;
}
