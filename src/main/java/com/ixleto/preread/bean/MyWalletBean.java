/*
 * Lists one balance entry per currency inside data, each with a name and two double amounts.
 * Callers reach the list through getData().getMyWalletList(); both are null until set. The amounts
 * are stored as received and are never summed or converted here.
 */
package com.ixleto.preread.bean;

import java.util.List;

/**
 * Response envelope for the wallet balances per currency: code, data and msg, as the other response beans.
 */
public class MyWalletBean {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        public List<MyWalletListBean> myWalletList;

        public List<MyWalletListBean> getMyWalletList() {
            return myWalletList;
        }

        public void setMyWalletList(List<MyWalletListBean> myWalletList) {
            this.myWalletList = myWalletList;
        }

        public static class MyWalletListBean {

            /**
             * currencyName is the only key of an entry; nothing here keeps names unique across the
             * list.
             */
            public String currencyName;
            /**
             * balance and moneyNumber are separate doubles with no relation enforced between them;
             * both default to 0.0 when unset.
             */
            public double balance;
            public double moneyNumber;

            public String getCurrencyName() {
                return currencyName;
            }

            public double getBalance() {
                return balance;
            }

            public double getMoneyNumber() {
                return moneyNumber;
            }

            public void setCurrencyName(String currencyName) {
                this.currencyName = currencyName;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setMoneyNumber(double moneyNumber) {
                this.moneyNumber = moneyNumber;
            }
        }
    }
}
