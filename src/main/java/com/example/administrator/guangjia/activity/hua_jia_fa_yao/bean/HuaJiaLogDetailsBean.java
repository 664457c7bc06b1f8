/*
 * Holds one detail record as a mutable data object made of private fields, each read and written
 * through a get/set pair with no checks, defaults or derived values. Two static nested classes
 * describe the entries of its two lists, listInvoices and listMs. The outer class and both nested
 * classes implement Serializable, so the whole record and its list entries can be written and read
 * as one object graph by Java serialization. Nothing is synchronized, so fill the fields before
 * passing the instance to other threads.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared constructor, so the implicit no-arg one leaves ints and doubles at 0, the
 * long at 0 and Strings and lists at null until a setter runs. No serialVersionUID is declared, so
 * Java computes one from the class shape. Adding or removing fields or methods changes that value,
 * and an instance serialized before such a change can no longer be read after it.
 */
public class HuaJiaLogDetailsBean implements Serializable {

    /**
     * Because this is a primitive int, an id of 0 and an id that was never set look the same to
     * callers.
     */
    private int sendHospId;

    private String sendHospName;
    private String dname;
    private int appointAward;//预约奖励
    private String signTime;//签约时间
    private int isComeToCourt;//是否面诊
    /**
     * Two accessor pairs, getdId/setdId and getDId/setDId, both use this one field. A call to
     * either setter changes what both getters return, so setdId(5) followed by getDId() gives 5.
     */
    private int dId;
    private int days;
    /**
     * discount and discountMoney are independent. For example, setDiscount(0.8) leaves
     * discountMoney at whatever it held before, because nothing here multiplies one by the other.
     */
    private double discount;
    private double discountMoney;
    private int doctorId;
    /**
     * The amount fields are not linked to each other. With oldMoney 100 and paidMoney 60,
     * unpayMoney stays 0 until setUnpayMoney(40) is called explicitly. All amounts are doubles, so
     * any arithmetic a caller does on them follows binary floating-point rounding.
     */
    private double oldMoney;
    private double paidMoney;
    private String patientName;
    private String patientPhone;
    private String type;
    /**
     * This field is separate from unpaidMoney, which is declared further down and has its own
     * accessors. Setting one leaves the other unchanged.
     */
    private double unpayMoney;
    private double decoctMoney;
    private int hospId;
    private int sex;
    private String illness;
    /**
     * Each Cost/Money pair (medicine, decoction, herbal, powder, outPowder, patent) is stored as
     * two separate doubles. Neither value of a pair is derived from the other here.
     */
    private double medicineMoney;
    private String prescDetail;
    private int prescDay;
    private double prescMoney;
    private String prescName;
    private double medicineCost;
    private double decoctionCost;
    private double decoctionMoney;
    private String decoction;
    private int giveDay;
    private double herbalCost;
    private double herbalMoney;
    private String powder;
    private double powderCost;
    private double powderMoney;
    private double outPowderCost;
    /**
     * outPowderDay is an int, while outPowderMonth, powderDay and powderMonth are doubles. A
     * caller that casts 1.5 to pass to setOutPowderDay stores 1, but setPowderDay(1.5) keeps 1.5.
     */
    private int outPowderDay;
    private double outPowderMoney;
    private double outPowderMonth;
    private double patentCost;
    private double patentMoney;
    private double powderDay;
    private double powderMonth;
    private String outPowder;
    private String patent;
    private String decoctPrescript;
    private String decoctExtend;
    private String herbalExtend;
    private String herbalPrescript;
    private String decoctSpec;
    private String departId;
    private String departName;
    private String doctorName;
    private String expressNo;
    private String herbSpec;
    private String hospName;
    private int outPowderPackage;
    /**
     * paidTime is a long, while signTime and the nested classes' createTime and verifyTime are
     * Strings. No conversion between these forms exists in this class.
     */
    private long paidTime;
    private String payment;
    private String powderMilliliter;
    private int powderNum;
    private String receiveArea;
    private String receiveCity;
    private String receiveName;
    private String receivePhone;

    public String getSendHospName() {
        return sendHospName;
    }

    public void setSendHospName(String sendHospName) {
        this.sendHospName = sendHospName;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public int getAppointAward() {
        return appointAward;
    }

    public void setAppointAward(int appointAward) {
        this.appointAward = appointAward;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public int getIsComeToCourt() {
        return isComeToCourt;
    }

    public void setIsComeToCourt(int isComeToCourt) {
        this.isComeToCourt = isComeToCourt;
    }

    /**
     * The list is null until set. Its getter returns the stored reference itself, so adding to or
     * removing from the returned list changes this bean's contents. The list travels with the bean
     * under serialization only if the List implementation passed in is itself Serializable.
     */
    private List<ListInvoicesBean> listInvoices;

    public List<ListInvoicesBean> getListInvoices() {
        return listInvoices;
    }

    public void setListInvoices(List<ListInvoicesBean> listInvoices) {
        this.listInvoices = listInvoices;
    }

    /**
     * prescImg1, prescImg2 and prescImgs (declared lower down) are three independent Strings.
     * Nothing here splits prescImgs into the other two or joins them into it.
     */
    private String prescImg1;
    private String prescImg2;

    /**
     * This getter reads the same field as getDId below.
     */
    public int getdId() {
        return dId;
    }

    public void setdId(int dId) {
        this.dId = dId;
    }

    public String getPrescImg1() {
        return prescImg1;
    }

    public void setPrescImg1(String prescImg1) {
        this.prescImg1 = prescImg1;
    }

    public String getPrescImg2() {
        return prescImg2;
    }

    public void setPrescImg2(String prescImg2) {
        this.prescImg2 = prescImg2;
    }

    /**
     * mrId is declared after this method. That is legal, because Java instance fields are in scope
     * throughout the class body and are initialized before any method can run on the instance.
     */
    public int getMrId() {
        return mrId;
    }

    public void setMrId(int mrId) {
        this.mrId = mrId;
    }

    private int mrId;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * isStaff is an int flag. Its setter accepts any int, and nothing here limits it to 0 or 1.
     */
    private int isStaff;

    public int getIsStaff() {
        return isStaff;
    }

    public void setIsStaff(int isStaff) {
        this.isStaff = isStaff;
    }

    /**
     * This is the second accessor pair for dId. Its setter overwrites the same value that setdId
     * writes.
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    private int recordId;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Like the other is-prefixed ints here, isGroup is not a boolean, and callers compare its
     * value themselves.
     */
    private int isGroup;

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    /**
     * detail and prescDetail are separate Strings. Setting one does not fill in the other.
     */
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public double getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(double oldMoney) {
        this.oldMoney = oldMoney;
    }

    public double getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getUnpayMoney() {
        return unpayMoney;
    }

    public void setUnpayMoney(double unpayMoney) {
        this.unpayMoney = unpayMoney;
    }

    public double getDecoctMoney() {
        return decoctMoney;
    }

    public void setDecoctMoney(double decoctMoney) {
        this.decoctMoney = decoctMoney;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    /**
     * sendHospId is independent of hospId. Both are ints and both start at 0.
     */
    public int getSendHospId() {
        return sendHospId;
    }

    public void setSendHospId(int sendHospId) {
        this.sendHospId = sendHospId;
    }


    /**
     * sex is an int in this class, while IYaoPinBean declares sex as a String. This class does not
     * implement that interface, so the two types are not interchangeable.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public double getMedicineMoney() {
        return medicineMoney;
    }

    public void setMedicineMoney(double medicineMoney) {
        this.medicineMoney = medicineMoney;
    }

    public String getPrescDetail() {
        return prescDetail;
    }

    public void setPrescDetail(String prescDetail) {
        this.prescDetail = prescDetail;
    }

    public int getPrescDay() {
        return prescDay;
    }

    public void setPrescDay(int prescDay) {
        this.prescDay = prescDay;
    }

    public double getPrescMoney() {
        return prescMoney;
    }

    public void setPrescMoney(double prescMoney) {
        this.prescMoney = prescMoney;
    }

    public String getPrescName() {
        return prescName;
    }

    public void setPrescName(String prescName) {
        this.prescName = prescName;
    }

    public double getMedicineCost() {
        return medicineCost;
    }

    public void setMedicineCost(double medicineCost) {
        this.medicineCost = medicineCost;
    }

    public double getDecoctionCost() {
        return decoctionCost;
    }

    public void setDecoctionCost(double decoctionCost) {
        this.decoctionCost = decoctionCost;
    }

    public double getDecoctionMoney() {
        return decoctionMoney;
    }

    public void setDecoctionMoney(double decoctionMoney) {
        this.decoctionMoney = decoctionMoney;
    }

    public String getDecoction() {
        return decoction;
    }

    public void setDecoction(String decoction) {
        this.decoction = decoction;
    }

    public int getGiveDay() {
        return giveDay;
    }

    public void setGiveDay(int giveDay) {
        this.giveDay = giveDay;
    }

    public double getHerbalCost() {
        return herbalCost;
    }

    public void setHerbalCost(double herbalCost) {
        this.herbalCost = herbalCost;
    }

    public double getHerbalMoney() {
        return herbalMoney;
    }

    public void setHerbalMoney(double herbalMoney) {
        this.herbalMoney = herbalMoney;
    }

    public String getPowder() {
        return powder;
    }

    public void setPowder(String powder) {
        this.powder = powder;
    }

    public double getPowderCost() {
        return powderCost;
    }

    public void setPowderCost(double powderCost) {
        this.powderCost = powderCost;
    }

    public double getPowderMoney() {
        return powderMoney;
    }

    public void setPowderMoney(double powderMoney) {
        this.powderMoney = powderMoney;
    }

    public double getOutPowderCost() {
        return outPowderCost;
    }

    public void setOutPowderCost(double outPowderCost) {
        this.outPowderCost = outPowderCost;
    }

    public int getOutPowderDay() {
        return outPowderDay;
    }

    public void setOutPowderDay(int outPowderDay) {
        this.outPowderDay = outPowderDay;
    }

    public double getOutPowderMoney() {
        return outPowderMoney;
    }

    public void setOutPowderMoney(double outPowderMoney) {
        this.outPowderMoney = outPowderMoney;
    }

    public double getOutPowderMonth() {
        return outPowderMonth;
    }

    public void setOutPowderMonth(double outPowderMonth) {
        this.outPowderMonth = outPowderMonth;
    }

    public double getPatentCost() {
        return patentCost;
    }

    public void setPatentCost(double patentCost) {
        this.patentCost = patentCost;
    }

    public double getPatentMoney() {
        return patentMoney;
    }

    public void setPatentMoney(double patentMoney) {
        this.patentMoney = patentMoney;
    }

    public double getPowderDay() {
        return powderDay;
    }

    public void setPowderDay(double powderDay) {
        this.powderDay = powderDay;
    }

    public double getPowderMonth() {
        return powderMonth;
    }

    public void setPowderMonth(double powderMonth) {
        this.powderMonth = powderMonth;
    }

    public String getOutPowder() {
        return outPowder;
    }

    public void setOutPowder(String outPowder) {
        this.outPowder = outPowder;
    }

    public String getPatent() {
        return patent;
    }

    public void setPatent(String patent) {
        this.patent = patent;
    }

    public String getDecoctPrescript() {
        return decoctPrescript;
    }

    public void setDecoctPrescript(String decoctPrescript) {
        this.decoctPrescript = decoctPrescript;
    }

    public String getDecoctExtend() {
        return decoctExtend;
    }

    public void setDecoctExtend(String decoctExtend) {
        this.decoctExtend = decoctExtend;
    }

    public String getHerbalExtend() {
        return herbalExtend;
    }

    public void setHerbalExtend(String herbalExtend) {
        this.herbalExtend = herbalExtend;
    }

    public String getHerbalPrescript() {
        return herbalPrescript;
    }

    public void setHerbalPrescript(String herbalPrescript) {
        this.herbalPrescript = herbalPrescript;
    }

    public String getDecoctSpec() {
        return decoctSpec;
    }

    public void setDecoctSpec(String decoctSpec) {
        this.decoctSpec = decoctSpec;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getHerbSpec() {
        return herbSpec;
    }

    public void setHerbSpec(String herbSpec) {
        this.herbSpec = herbSpec;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public int getOutPowderPackage() {
        return outPowderPackage;
    }

    public void setOutPowderPackage(int outPowderPackage) {
        this.outPowderPackage = outPowderPackage;
    }

    public long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPowderMilliliter() {
        return powderMilliliter;
    }

    public void setPowderMilliliter(String powderMilliliter) {
        this.powderMilliliter = powderMilliliter;
    }

    public int getPowderNum() {
        return powderNum;
    }

    public void setPowderNum(int powderNum) {
        this.powderNum = powderNum;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public String getReceiveStreet() {
        return receiveStreet;
    }

    public void setReceiveStreet(String receiveStreet) {
        this.receiveStreet = receiveStreet;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendArea() {
        return sendArea;
    }

    public void setSendArea(String sendArea) {
        this.sendArea = sendArea;
    }

    public String getSendCity() {
        return sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public int getSendNums() {
        return sendNums;
    }

    public void setSendNums(int sendNums) {
        this.sendNums = sendNums;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendProvince() {
        return sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    public String getSendStreet() {
        return sendStreet;
    }

    public void setSendStreet(String sendStreet) {
        this.sendStreet = sendStreet;
    }

    /**
     * This reads unpaidMoney, not the unpayMoney field that getUnpayMoney returns.
     */
    public double getUnpaidMoney() {
        return unpaidMoney;
    }

    public void setUnpaidMoney(double unpaidMoney) {
        this.unpaidMoney = unpaidMoney;
    }

    /**
     * decoctOral, herbOral and patentOral are plain ints with no range enforced by their setters.
     */
    public int getDecoctOral() {
        return decoctOral;
    }

    public void setDecoctOral(int decoctOral) {
        this.decoctOral = decoctOral;
    }

    public int getHerbOral() {
        return herbOral;
    }

    public void setHerbOral(int herbOral) {
        this.herbOral = herbOral;
    }

    public int getPatentOral() {
        return patentOral;
    }

    public void setPatentOral(int patentOral) {
        this.patentOral = patentOral;
    }


    /**
     * These fields back accessors that appear earlier in the class. The order of declarations has
     * no effect on their behavior.
     */
    private String remark;
    private String receiveProvince;
    private String receiveStreet;

    private String sendArea;
    private String sendCity;
    private int sendCount;
    private int sendId;
    private String sendName;
    private int sendNums;
    private String sendPhone;
    private String sendProvince;
    private String sendStreet;
    private double unpaidMoney;
    private int decoctOral;
    private int herbOral;
    private int patentOral;
    /**
     * decoctBag is a String, but outPowderBag, powderBag and decoctionBag are ints. decoctBag and
     * decoctionBag are also separate fields with separate accessors.
     */
    private String decoctBag;
    private int outPowderBag;
    private int powderBag;

    public String getDecoctBag() {
        return decoctBag;
    }

    public void setDecoctBag(String decoctBag) {
        this.decoctBag = decoctBag;
    }

    public int getOutPowderBag() {
        return outPowderBag;
    }

    public void setOutPowderBag(int outPowderBag) {
        this.outPowderBag = outPowderBag;
    }

    public int getPowderBag() {
        return powderBag;
    }

    public void setPowderBag(int powderBag) {
        this.powderBag = powderBag;
    }

    public String getPrescImgs() {
        return prescImgs;
    }

    public void setPrescImgs(String prescImgs) {
        this.prescImgs = prescImgs;
    }

    /**
     * This returns decoctionBag, an int that is separate from the String decoctBag.
     */
    public int getDecoctionBag() {
        return decoctionBag;
    }

    public void setDecoctionBag(int decoctionBag) {
        this.decoctionBag = decoctionBag;
    }

    private String prescImgs;

    private int decoctionBag;

    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    /**
     * isUrgent defaults to 0 when the setter is never called.
     */
    private int isUrgent;

    /**
     * As with listInvoices, this list is null until set, and its getter hands back the stored
     * reference itself rather than a copy.
     */
    private List<ListMsEntity> listMs;

    public List<ListMsEntity> getListMs() {
        return listMs;
    }

    public void setListMs(List<ListMsEntity> listMs) {
        this.listMs = listMs;
    }

    /**
     * A static nested class keeps no reference to an outer instance, so serializing an entry on
     * its own does not pull in the enclosing record. Its mrId is a separate field from the outer
     * bean's mrId, and nothing here keeps the two equal.
     */
    public static class ListMsEntity implements Serializable {

        private int msId;
        private double stillMoney;
        /**
         * stillTime is a long, like the outer paidTime.
         */
        private long stillTime;
        private String stillType;
        /**
         * isDel is only stored. Entries with any isDel value stay in listMs, because nothing here
         * filters them.
         */
        private int isDel;
        private int mrId;

        public int getMsId() {
            return msId;
        }

        public void setMsId(int msId) {
            this.msId = msId;
        }

        public double getStillMoney() {
            return stillMoney;
        }

        public void setStillMoney(double stillMoney) {
            this.stillMoney = stillMoney;
        }


        public String getStillType() {
            return stillType;
        }

        public void setStillType(String stillType) {
            this.stillType = stillType;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public int getMrId() {
            return mrId;
        }

        public void setMrId(int mrId) {
            this.mrId = mrId;
        }

        public long getStillTime() {
            return stillTime;
        }

        public void setStillTime(long stillTime) {
            this.stillTime = stillTime;
        }
    }

    /**
     * Each invoice entry is Serializable so that it can be serialized together with listInvoices.
     * Its discountMoney, hospName, patientName and patientPhone are separate from the outer fields
     * of the same names, and setting one does not update the other.
     */
    public static class ListInvoicesBean implements Serializable {

        /**
         * createTime, verifyTime and status are stored as Strings exactly as given, with no
         * parsing or validation.
         */
        private String createTime;
        private double discountMoney;
        private String hospName;
        private int invoiceId;
        private String patientName;
        private String patientPhone;
        private String realName;
        private String status;
        private String teamName;
        private String verifyTime;


        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getHospName() {
            return hospName;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }

        public int getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }
    }
}
