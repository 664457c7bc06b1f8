/*
 * Models a response envelope holding a message, a numeric code and a nested InfoBean of salary
 * figures for one user: base salary, break-off count and price, penalty and withdrawal amounts,
 * deductions, awards, stock values and day counts. Both classes only store and return values
 * through getters and setters; nothing here computes a salary, so any total must be worked out by
 * the caller from the InfoBean fields.
 */
package com.example.administrator.guangjia.bean;

public class ComputeUserSalaryBean {

    /**
     * msg : ok
     * code : 200
     * info : {"baseSalary":3000,"breakOffCount":4,"breakOffPrice":"25.0","violateMoney":318150,"todayDate":1527584301000,"withdrawMoney":3718693,"dayOfMonth":20,"monthAward":0,"financeDeductMoney":0,"stockMoney":"217200.0","stock":118,"yearAward":0}
     */

    private String msg;
    /**
     * code is an int and nothing here checks it before info is read; info stays null until setInfo
     * is called, so callers must test it before use.
     */
    private int code;
    private InfoBean info;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Declared static, so an InfoBean can be created on its own without an enclosing
     * ComputeUserSalaryBean instance.
     */
    public static class InfoBean {
        /**
         * baseSalary : 3000
         * breakOffCount : 4
         * breakOffPrice : 25.0
         * violateMoney : 318150
         * todayDate : 1527584301000
         * withdrawMoney : 3718693
         * dayOfMonth : 20
         * monthAward : 0
         * financeDeductMoney : 0
         * stockMoney : 217200.0
         * stock : 118
         * yearAward : 0
         */

        private double baseSalary;
        private int breakOffCount;
        /**
         * breakOffPrice and stockMoney are Strings while the other amounts are doubles; the sample
         * above shows them as quoted text, so a caller must parse them to a number before doing
         * arithmetic with breakOffCount or stock.
         */
        private String breakOffPrice;
        private double violateMoney;
        /**
         * Kept as a raw long; no conversion is done in this class.
         */
        private long todayDate;
        private double withdrawMoney;
        private int dayOfMonth;
        private double monthAward;
        private double financeDeductMoney;
        private double taskDeductMoney;
        private String stockMoney;
        /**
         * stock is a double although the sample shows a whole number; whole counts of this size
         * are held exactly in a double.
         */
        private double stock;
        private double yearAward;
        /**
         * dayInMonth and dayOfMonth are two separate ints; neither is derived from the other, and
         * both read 0 until set.
         */
        private int dayInMonth;

        public double getTaskDeductMoney() {
            return taskDeductMoney;
        }

        public void setTaskDeductMoney(double taskDeductMoney) {
            this.taskDeductMoney = taskDeductMoney;
        }

        public int getDayInMonth() {
            return dayInMonth;
        }

        public void setDayInMonth(int dayInMonth) {
            this.dayInMonth = dayInMonth;
        }

        public int getBreakOffCount() {
            return breakOffCount;
        }

        public void setBreakOffCount(int breakOffCount) {
            this.breakOffCount = breakOffCount;
        }

        public double getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(double baseSalary) {
            this.baseSalary = baseSalary;
        }

        public String getBreakOffPrice() {
            return breakOffPrice;
        }

        public void setBreakOffPrice(String breakOffPrice) {
            this.breakOffPrice = breakOffPrice;
        }

        public double getViolateMoney() {
            return violateMoney;
        }

        public void setViolateMoney(double violateMoney) {
            this.violateMoney = violateMoney;
        }

        public long getTodayDate() {
            return todayDate;
        }

        public void setTodayDate(long todayDate) {
            this.todayDate = todayDate;
        }

        public double getWithdrawMoney() {
            return withdrawMoney;
        }

        public void setWithdrawMoney(double withdrawMoney) {
            this.withdrawMoney = withdrawMoney;
        }

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public void setDayOfMonth(int dayOfMonth) {
            this.dayOfMonth = dayOfMonth;
        }

        public double getMonthAward() {
            return monthAward;
        }

        public void setMonthAward(double monthAward) {
            this.monthAward = monthAward;
        }

        public double getFinanceDeductMoney() {
            return financeDeductMoney;
        }

        public void setFinanceDeductMoney(double financeDeductMoney) {
            this.financeDeductMoney = financeDeductMoney;
        }

        public String getStockMoney() {
            return stockMoney;
        }

        public void setStockMoney(String stockMoney) {
            this.stockMoney = stockMoney;
        }

        public double getStock() {
            return stock;
        }

        public void setStock(double stock) {
            this.stock = stock;
        }

        public double getYearAward() {
            return yearAward;
        }

        public void setYearAward(double yearAward) {
            this.yearAward = yearAward;
        }
    }
}
