/*
 * Read-only wallet summary: the integral as an int, and the balance, presented amount and total
 * recharge amount as doubles.
 */
package com.alvozo.transport.bean;

/** 钱包 */
public class MyWalletBean {
    private double balance;
    private int integral;
    private double presentedAmount;
    private double totalEchargeAmount;

    public double getBalance() {
        return balance;
    }

    public int getIntegral() {
        return integral;
    }

    public double getPresentedAmount() {
        return presentedAmount;
    }

    public double getTotalEchargeAmount() {
        return totalEchargeAmount;
    }
}
