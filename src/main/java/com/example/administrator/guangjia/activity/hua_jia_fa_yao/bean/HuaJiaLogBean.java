/*
 * Holds one paged response of records as plain data: a top-level object with a numeric code, a
 * message and a data block, where the data block carries paging counters and a list of per-record
 * entries. The three types form a fixed tree: HuaJiaLogBean owns one DataEntity, and DataEntity
 * owns a list of ListEntity. Field names match the keys of the sample response in the comments. No
 * method does more than read or write one field, and nothing is validated, derived or checked for
 * consistency. Until a setter runs, numeric fields read as zero and object fields read as null.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

import java.util.List;

/**
 * Root of the tree. Outside code reaches every nested value through getData, because the only
 * public methods here are the accessor pairs for code, message and data.
 */
public class HuaJiaLogBean {
    /**
     * code : 200
     * data : {"total":1,"elements":1,"page":1,"rows":10,"list":[{"patentCost":0,"createTime":"2017-07-31 15:04:45","decoctMoney":25,"discountMoney":0,"isDel":0,"oldMoney":25,"medicineCost":25,"decoction":"NONE","powderDay":0,"mrId":156,"type":"DECOCTION","invoiceId":73,"unpayMoney":0,"userId":148,"discount":1,"prescDetail":"[{cnt: 1, name: 白背叶}]","verifyTime":"2017-07-31 15:04:45","outPowderCost":0,"sex":0,"decoctionCost":0,"paidMoney":0,"prescMoney":25,"teamId":52,"days":1,"hospId":1,"doctorId":55,"recordId":73,"illness":"胃胀","dId":25,"decoctExtend":"包煎","prescName":"分成处方","medicineMoney":25,"isOutpatient":1,"status":"PAID","signTime":"2017-07-31 15:04:45","decoctPrescript":"[{cnt: 1, name: 白背叶}]","powderMonth":0,"detail":"DECOCT_D_1_BOILED_POT_PAID","decoctionMoney":0,"powderCost":0,"isStaff":0,"patentMoney":0,"outPowderMoney":0,"giveDay":1,"prescDay":1,"powderMoney":0,"isSimple":0,"outPowderMonth":"","herbalMoney":0,"herbalCost":0}]}
     * message : 请求成功
     */

    private int code;
    /**
     * Null until setData runs, so a chained call such as getData().getList() throws
     * NullPointerException on an object built without it.
     */
    private DataEntity data;
    /**
     * Stored exactly as given with no check, so it may be null or empty.
     */
    private String message;

    /**
     * code is an int, so an unset value and an explicit 0 both read as 0; the sample carries 200.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored DataEntity reference itself, not a copy, so edits made through it change
     * this response.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Paging block: four int counters describing the page, plus the entries for that page. In the
     * sample, total, elements and page are 1 and rows is 10, while the list holds a single entry,
     * so the list length and rows can differ.
     */
    public static class DataEntity {
        /**
         * total : 1
         * elements : 1
         * page : 1
         * rows : 10
         * list : [{"patentCost":0,"createTime":"2017-07-31 15:04:45","decoctMoney":25,"discountMoney":0,"isDel":0,"oldMoney":25,"medicineCost":25,"decoction":"NONE","powderDay":0,"mrId":156,"type":"DECOCTION","invoiceId":73,"unpayMoney":0,"userId":148,"discount":1,"prescDetail":"[{cnt: 1, name: 白背叶}]","verifyTime":"2017-07-31 15:04:45","outPowderCost":0,"sex":0,"decoctionCost":0,"paidMoney":0,"prescMoney":25,"teamId":52,"days":1,"hospId":1,"doctorId":55,"recordId":73,"illness":"胃胀","dId":25,"decoctExtend":"包煎","prescName":"分成处方","medicineMoney":25,"isOutpatient":1,"status":"PAID","signTime":"2017-07-31 15:04:45","decoctPrescript":"[{cnt: 1, name: 白背叶}]","powderMonth":0,"detail":"DECOCT_D_1_BOILED_POT_PAID","decoctionMoney":0,"powderCost":0,"isStaff":0,"patentMoney":0,"outPowderMoney":0,"giveDay":1,"prescDay":1,"powderMoney":0,"isSimple":0,"outPowderMonth":"","herbalMoney":0,"herbalCost":0}]
         */

        private int total;
        /**
         * elements and total are separate fields; nothing here keeps them equal, even though both
         * are 1 in the sample.
         */
        private int elements;
        private int page;
        /**
         * rows is not tied to the size of list, and no method here compares the two.
         */
        private int rows;
        /**
         * Null if never set; a null list and an empty list are distinct cases that callers meet
         * separately.
         */
        private List<ListEntity> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getElements() {
            return elements;
        }

        public void setElements(int elements) {
            this.elements = elements;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        /**
         * Returns the stored list reference, so changes made to the returned list show up in this
         * object.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Keeps the caller's list by reference, so later additions to that list are visible
         * through getList without another call to this setter.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * One entry of the list: a flat record of ids, amounts, day counts, timestamps and code
         * strings, exposed only through getter and setter pairs. Amounts are doubles, while ids,
         * counts and flags are ints, so the sample's 25 reads back as 25.0 and its 0 and 1 flags
         * read back as plain ints.
         */
        public static class ListEntity {
            /**
             * patentCost : 0
             * createTime : 2017-07-31 15:04:45
             * decoctMoney : 25
             * discountMoney : 0
             * isDel : 0
             * oldMoney : 25
             * medicineCost : 25
             * decoction : NONE
             * powderDay : 0
             * mrId : 156
             * type : DECOCTION
             * invoiceId : 73
             * unpayMoney : 0
             * userId : 148
             * discount : 1
             * prescDetail : [{cnt: 1, name: 白背叶}]
             * verifyTime : 2017-07-31 15:04:45
             * outPowderCost : 0
             * sex : 0
             * decoctionCost : 0
             * paidMoney : 0
             * prescMoney : 25
             * teamId : 52
             * days : 1
             * hospId : 1
             * doctorId : 55
             * recordId : 73
             * illness : 胃胀
             * dId : 25
             * decoctExtend : 包煎
             * prescName : 分成处方
             * medicineMoney : 25
             * isOutpatient : 1
             * status : PAID
             * signTime : 2017-07-31 15:04:45
             * decoctPrescript : [{cnt: 1, name: 白背叶}]
             * powderMonth : 0
             * detail : DECOCT_D_1_BOILED_POT_PAID
             * decoctionMoney : 0
             * powderCost : 0
             * isStaff : 0
             * patentMoney : 0
             * outPowderMoney : 0
             * giveDay : 1
             * prescDay : 1
             * powderMoney : 0
             * isSimple : 0
             * outPowderMonth :
             * herbalMoney : 0
             * herbalCost : 0
             */

            private double patentCost;
            /**
             * Timestamps stay as text in the sample's yyyy-MM-dd HH:mm:ss form and are never
             * parsed here. Comparing them therefore needs either a parse first or reliance on that
             * fixed-width form, which orders correctly as plain strings.
             */
            private String createTime;
            /**
             * Amount fields are double, so sums over many entries can pick up binary rounding; the
             * sample's 25 is stored as 25.0.
             */
            private double decoctMoney;
            private double discountMoney;
            /**
             * isDel and the other is-prefixed flags are kept as int rather than boolean. The
             * sample sends 0 or 1, and any other integer is stored unchanged.
             */
            private int isDel;
            /**
             * oldMoney, medicineMoney, prescMoney, decoctMoney and medicineCost are all 25 in the
             * sample. The class stores each one separately and computes no total or difference
             * among them.
             */
            private double oldMoney;
            private double medicineCost;
            /**
             * decoction, type, status and detail hold uppercase tokens in the sample, such as
             * NONE, DECOCTION and PAID. No enum maps them here, so any comparison needs the exact
             * spelling and case.
             */
            private String decoction;
            private int powderDay;
            private int mrId;
            private String type;
            private int invoiceId;
            /**
             * unpayMoney and paidMoney are independent fields. The sample has status PAID with
             * both at 0, so neither amount alone tells the entry's state; status has to be read as
             * well.
             */
            private double unpayMoney;
            private int userId;
            /**
             * A double factor that is 1 in the sample, alongside a discountMoney of 0. Neither
             * value is derived from the other here.
             */
            private double discount;
            /**
             * Holds a bracketed list as a single string, as the sample shows, and it is never
             * split or parsed into objects here.
             */
            private String prescDetail;
            private String verifyTime;
            private double outPowderCost;
            private int sex;
            private double decoctionCost;
            private double paidMoney;
            private double prescMoney;
            private int teamId;
            /**
             * days, giveDay and prescDay are separate ints, all 1 in the sample, and nothing here
             * relates them to each other.
             */
            private int days;
            private int hospId;
            private int doctorId;
            private int recordId;
            private String illness;
            /**
             * Backs two accessor pairs, getdId/setdId and getDId/setDId, so both spellings reach
             * the same value: setdId(25) followed by getDId() returns 25.
             */
            private int dId;
            private String decoctExtend;
            private String prescName;
            /**
             * patientName, realName, patientPhone and the fields from isGroup down have no key in
             * the sample above. For a response shaped like the sample they keep their defaults:
             * null for references and 0 for outPowderDay.
             */
            private String patientName;
            private double medicineMoney;
            private int isOutpatient;
            private String status;
            private String signTime;
            /**
             * Holds the same bracketed text as prescDetail in the sample, but the two are stored
             * independently and nothing keeps them equal.
             */
            private String decoctPrescript;
            private int powderMonth;
            /**
             * A single underscore-joined token in the sample, held whole and never split into
             * parts here.
             */
            private String detail;
            private double decoctionMoney;
            private String realName;
            private double powderCost;
            private int isStaff;
            private double patentMoney;
            private double outPowderMoney;
            private int giveDay;
            private String patientPhone;
            private int prescDay;
            private double powderMoney;
            private int isSimple;
            /**
             * A String, while powderMonth is an int. The sample sends an empty string here, which
             * is kept as an empty string rather than null or 0.
             */
            private String outPowderMonth;
            private double herbalMoney;
            private double herbalCost;
            /**
             * Typed Object, so it accepts any assigned value of any type; readers must check the
             * runtime type before casting.
             */
            private Object isGroup;
            private String powder;
            private String outPowder;
            private int outPowderDay;
            /**
             * patent, herbalExtend and herbalPrescript are plain text slots with no parsing or
             * checks.
             */
            private String   patent;
            private String   herbalExtend;
            private String   herbalPrescript;

            /**
             * Each getter below returns its field as stored, and each setter overwrites its field
             * with no range check, so negative amounts or day counts pass through unchanged.
             */
            public double getPatentCost() {
                return patentCost;
            }

            public void setPatentCost(double patentCost) {
                this.patentCost = patentCost;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Accepts any string, including null or text in another format, because the value is
             * never parsed.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getDecoctMoney() {
                return decoctMoney;
            }

            public void setDecoctMoney(double decoctMoney) {
                this.decoctMoney = decoctMoney;
            }

            public double getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(double discountMoney) {
                this.discountMoney = discountMoney;
            }

            /**
             * Returns the raw int, so a caller treating it as a flag must decide for itself how
             * values other than 0 and 1 are handled.
             */
            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            public double getOldMoney() {
                return oldMoney;
            }

            public void setOldMoney(double oldMoney) {
                this.oldMoney = oldMoney;
            }

            public double getMedicineCost() {
                return medicineCost;
            }

            public void setMedicineCost(double medicineCost) {
                this.medicineCost = medicineCost;
            }

            public String getDecoction() {
                return decoction;
            }

            public void setDecoction(String decoction) {
                this.decoction = decoction;
            }

            public int getPowderDay() {
                return powderDay;
            }

            public void setPowderDay(int powderDay) {
                this.powderDay = powderDay;
            }

            public int getMrId() {
                return mrId;
            }

            public void setMrId(int mrId) {
                this.mrId = mrId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public double getUnpayMoney() {
                return unpayMoney;
            }

            public void setUnpayMoney(double unpayMoney) {
                this.unpayMoney = unpayMoney;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            /**
             * Returns the unparsed text, so callers that need the individual items must split it
             * themselves.
             */
            public String getPrescDetail() {
                return prescDetail;
            }

            public void setPrescDetail(String prescDetail) {
                this.prescDetail = prescDetail;
            }

            public String getVerifyTime() {
                return verifyTime;
            }

            public void setVerifyTime(String verifyTime) {
                this.verifyTime = verifyTime;
            }

            public double getOutPowderCost() {
                return outPowderCost;
            }

            public void setOutPowderCost(double outPowderCost) {
                this.outPowderCost = outPowderCost;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public double getDecoctionCost() {
                return decoctionCost;
            }

            public void setDecoctionCost(double decoctionCost) {
                this.decoctionCost = decoctionCost;
            }

            public double getPaidMoney() {
                return paidMoney;
            }

            public void setPaidMoney(double paidMoney) {
                this.paidMoney = paidMoney;
            }

            public double getPrescMoney() {
                return prescMoney;
            }

            public void setPrescMoney(double prescMoney) {
                this.prescMoney = prescMoney;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getHospId() {
                return hospId;
            }

            public void setHospId(int hospId) {
                this.hospId = hospId;
            }

            public int getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(int doctorId) {
                this.doctorId = doctorId;
            }

            public int getRecordId() {
                return recordId;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public String getIllness() {
                return illness;
            }

            public void setIllness(String illness) {
                this.illness = illness;
            }

            /**
             * The lowercase-d pair; it reads the same field as getDId below.
             */
            public int getdId() {
                return dId;
            }

            public void setdId(int dId) {
                this.dId = dId;
            }

            /**
             * The second pair for the same field. Removing either pair breaks any caller that uses
             * that spelling, since both are public.
             */
            public int getDId() {
                return dId;
            }

            public void setDId(int dId) {
                this.dId = dId;
            }

            public String getDecoctExtend() {
                return decoctExtend;
            }

            public void setDecoctExtend(String decoctExtend) {
                this.decoctExtend = decoctExtend;
            }

            public String getPrescName() {
                return prescName;
            }

            public void setPrescName(String prescName) {
                this.prescName = prescName;
            }

            /**
             * Null for any entry where no patient name was ever set, as with the sample's keys.
             */
            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public double getMedicineMoney() {
                return medicineMoney;
            }

            public void setMedicineMoney(double medicineMoney) {
                this.medicineMoney = medicineMoney;
            }

            public int getIsOutpatient() {
                return isOutpatient;
            }

            public void setIsOutpatient(int isOutpatient) {
                this.isOutpatient = isOutpatient;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSignTime() {
                return signTime;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            public String getDecoctPrescript() {
                return decoctPrescript;
            }

            public void setDecoctPrescript(String decoctPrescript) {
                this.decoctPrescript = decoctPrescript;
            }

            public int getPowderMonth() {
                return powderMonth;
            }

            public void setPowderMonth(int powderMonth) {
                this.powderMonth = powderMonth;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public double getDecoctionMoney() {
                return decoctionMoney;
            }

            public void setDecoctionMoney(double decoctionMoney) {
                this.decoctionMoney = decoctionMoney;
            }

            /**
             * Null unless set, since the sample has no realName key.
             */
            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public double getPowderCost() {
                return powderCost;
            }

            public void setPowderCost(double powderCost) {
                this.powderCost = powderCost;
            }

            public int getIsStaff() {
                return isStaff;
            }

            public void setIsStaff(int isStaff) {
                this.isStaff = isStaff;
            }

            public double getPatentMoney() {
                return patentMoney;
            }

            public void setPatentMoney(double patentMoney) {
                this.patentMoney = patentMoney;
            }

            public double getOutPowderMoney() {
                return outPowderMoney;
            }

            public void setOutPowderMoney(double outPowderMoney) {
                this.outPowderMoney = outPowderMoney;
            }

            public int getGiveDay() {
                return giveDay;
            }

            public void setGiveDay(int giveDay) {
                this.giveDay = giveDay;
            }

            /**
             * Returned as a String, so any leading zeros or separators in the value are kept
             * exactly as they were set.
             */
            public String getPatientPhone() {
                return patientPhone;
            }

            public void setPatientPhone(String patientPhone) {
                this.patientPhone = patientPhone;
            }

            public int getPrescDay() {
                return prescDay;
            }

            public void setPrescDay(int prescDay) {
                this.prescDay = prescDay;
            }

            public double getPowderMoney() {
                return powderMoney;
            }

            public void setPowderMoney(double powderMoney) {
                this.powderMoney = powderMoney;
            }

            /**
             * Like the other flags, this holds the raw int, which is 0 in the sample.
             */
            public int getIsSimple() {
                return isSimple;
            }

            public void setIsSimple(int isSimple) {
                this.isSimple = isSimple;
            }

            /**
             * Returns the string as stored; an empty string and null are different results and
             * should be checked separately.
             */
            public String getOutPowderMonth() {
                return outPowderMonth;
            }

            public void setOutPowderMonth(String outPowderMonth) {
                this.outPowderMonth = outPowderMonth;
            }

            public double getHerbalMoney() {
                return herbalMoney;
            }

            public void setHerbalMoney(double herbalMoney) {
                this.herbalMoney = herbalMoney;
            }

            public double getHerbalCost() {
                return herbalCost;
            }

            public void setHerbalCost(double herbalCost) {
                this.herbalCost = herbalCost;
            }

            /**
             * Returns Object, and it is null for a sample-shaped entry because no isGroup key
             * appears there.
             */
            public Object getIsGroup() {
                return isGroup;
            }

            public void setIsGroup(Object isGroup) {
                this.isGroup = isGroup;
            }

            public String getPowder() {
                return powder;
            }

            public void setPowder(String powder) {
                this.powder = powder;
            }

            public String getOutPowder() {
                return outPowder;
            }

            public void setOutPowder(String outPowder) {
                this.outPowder = outPowder;
            }

            /**
             * Returns 0 both when no value was set and when 0 was set explicitly, so the two cases
             * cannot be told apart from this value.
             */
            public int getOutPowderDay() {
                return outPowderDay;
            }

            public void setOutPowderDay(int outPowderDay) {
                this.outPowderDay = outPowderDay;
            }

            public String getPatent() {
                return patent;
            }

            public void setPatent(String patent) {
                this.patent = patent;
            }

            public String getHerbalExtend() {
                return herbalExtend;
            }

            public void setHerbalExtend(String herbalExtend) {
                this.herbalExtend = herbalExtend;
            }

            /**
             * Returns the unparsed text, like decoctPrescript; null unless a value was set.
             */
            public String getHerbalPrescript() {
                return herbalPrescript;
            }

            public void setHerbalPrescript(String herbalPrescript) {
                this.herbalPrescript = herbalPrescript;
            }
        }
    }
}
