/*
 * Holds the values of one record as mutable fields, each with a matching getter and setter, plus
 * two nested row types that fill the listMs and listInvoices lists. No method computes, checks or
 * converts anything: each getter returns its field exactly as last stored, and each setter
 * overwrites it. Amounts such as discountMoney, paidMoney, unpayMoney and unpaidMoney are
 * therefore never derived from one another here; whoever fills the bean must keep them consistent.
 * Numeric fields read 0 and object fields read null until a setter runs, so readers of a partly
 * filled instance must allow for both.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used and the bean is always built
 * empty and then filled field by field through its setters.
 */
public class FaYaoReviseBean {

    private String token;
    /**
     * Flag-like fields such as isStaff, isGroup, isUrgent and isComeToCourt are plain ints;
     * nothing here limits them to 0 or 1, so any int value is stored and returned unchanged.
     */
    private int isStaff;
    private int recordId;
    private int days;
    private int isGroup;
    private String detail;
    /**
     * discount and discountMoney are independent doubles; setting a discount does not recompute
     * discountMoney or any other amount.
     */
    private double discount;
    private double discountMoney;
    private int doctorId;
    private double oldMoney;
    private double paidMoney;
    private String patientName;
    private String patientPhone;
    private String type;
    /**
     * unpayMoney is a separate field from unpaidMoney further down, with its own accessor pair;
     * writing one leaves the other untouched.
     */
    private double unpayMoney;
    /**
     * decoctMoney and decoctionMoney are two distinct fields, as are decoctBag and decoctionBag;
     * none is copied into another by this class.
     */
    private double decoctMoney;
    private int hospId;
    /**
     * sendHospId is independent of hospId and of sendHospName; storing an id here does not fill in
     * any name.
     */
    private int sendHospId;
    /**
     * Stored as a bare int with no range check, so any value passes through.
     */
    private int sex;
    private String illness;
    private double medicineMoney;
    private String prescDetail;
    /**
     * prescDay is an int while powderDay is a double and outPowderDay an int, so the day fields do
     * not share a type and callers must read each with its own getter type.
     */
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
    private int outPowderDay;
    private double outPowderMoney;
    /**
     * outPowderMonth and powderMonth are doubles, unlike the int day counts next to them, so
     * fractional values are kept as given.
     */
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
    /**
     * departId is held as a String, unlike the other id fields, which are ints.
     */
    private String departId;
    private String departName;
    private String doctorName;
    private String expressNo;
    private String herbSpec;
    private String hospName;
    private int outPowderPackage;
    /**
     * paidTime is a long, whereas signTime below is a String, so the two times come back in
     * different forms and need different handling by callers.
     */
    private long paidTime;
    private String payment;
    /**
     * Kept as a String rather than a number, so no unit or numeric check is applied.
     */
    private String powderMilliliter;
    private int powderNum;
    private String receiveArea;
    private String receiveCity;
    private String receiveName;
    private String receivePhone;
    private String receiveProvince;
    private String receiveStreet;
    private String remark;
    private String sendArea;
    private String sendCity;
    private int sendCount;
    private int sendId;
    private String sendName;
    /**
     * sendCount and sendNums are two separate ints; neither is derived from the other or from the
     * listMs size.
     */
    private int sendNums;
    private String sendPhone;
    private String sendProvince;
    private String sendStreet;
    private double unpaidMoney;
    private int decoctOral;
    private int herbOral;
    private int patentOral;
    /**
     * decoctBag is a String while outPowderBag, powderBag and decoctionBag are ints, so the bag
     * fields cannot be handled as one type.
     */
    private String decoctBag;
    private int outPowderBag;
    private int powderBag;
    /**
     * prescImgs is a single String kept independently of prescImg1 and prescImg2; setting one does
     * not split into or join the others.
     */
    private String prescImgs;
    private int decoctionBag;
    private int isUrgent;
    /**
     * Null until setListMs is called; the setter keeps the caller's list object itself, so later
     * changes to that list show through this bean.
     */
    private List<ListMsEntity> listMs;
    private String dname;
    private int appointAward;
    private String signTime;
    private int isComeToCourt;
    /**
     * Same handling as listMs: the stored list is the caller's own object and stays null until
     * set.
     */
    private List<ListInvoicesBean> listInvoices;
    /**
     * Read and written by two accessor pairs, getdId/setdId and getDId/setDId, which all touch
     * this one field.
     */
    private int dId;
    private String prescImg1;
    private String prescImg2;
    /**
     * This mrId belongs to the outer record and is not linked to the mrId field inside each
     * ListMsEntity; the class never compares or copies them.
     */
    private int mrId;
    /**
     * Stays null unless set directly; nothing fills it from sendHospId.
     */
    private String sendHospName;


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
     * Returns the stored list reference, not a copy, so edits made through the returned list
     * change what this bean holds; returns null if never set.
     */
    public List<ListInvoicesBean> getListInvoices() {
        return listInvoices;
    }

    /**
     * Stores the given reference as is, including null, replacing any earlier list.
     */
    public void setListInvoices(List<ListInvoicesBean> listInvoices) {
        this.listInvoices = listInvoices;
    }

    /**
     * Reads the same dId field as getDId; for example setDId(7) followed by getdId() returns 7.
     */
    public int getdId() {
        return dId;
    }

    /**
     * Writes the same field as setDId, so whichever setter runs last decides the value both
     * getters return.
     */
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

    public int getMrId() {
        return mrId;
    }

    public void setMrId(int mrId) {
        this.mrId = mrId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsStaff() {
        return isStaff;
    }

    public void setIsStaff(int isStaff) {
        this.isStaff = isStaff;
    }

    /**
     * Second getter for dId, giving the same value as getdId.
     */
    public int getDId() {
        return dId;
    }

    /**
     * Second setter for dId; calling it overwrites anything stored through setdId.
     */
    public void setDId(int dId) {
        this.dId = dId;
    }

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

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Returns the discount as stored; no amount in this class is multiplied or reduced by it.
     */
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

    /**
     * Returns unpayMoney only; for example after setUnpaidMoney(5.0) alone this still returns 0.0.
     */
    public double getUnpayMoney() {
        return unpayMoney;
    }

    public void setUnpayMoney(double unpayMoney) {
        this.unpayMoney = unpayMoney;
    }

    /**
     * Reads decoctMoney, not decoctionMoney, so the two getters can return different values for
     * the same record.
     */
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

    public int getSendHospId() {
        return sendHospId;
    }

    public void setSendHospId(int sendHospId) {
        this.sendHospId = sendHospId;
    }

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

    /**
     * Returns a double, so a caller expecting a whole day count must convert it.
     */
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

    /**
     * Returns the raw long as stored; 0 means the field was never set.
     */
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
     * Reads unpaidMoney, which is independent of getUnpayMoney.
     */
    public double getUnpaidMoney() {
        return unpaidMoney;
    }

    public void setUnpaidMoney(double unpaidMoney) {
        this.unpaidMoney = unpaidMoney;
    }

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
     * Returns a String, unlike the int getters for the other bag fields.
     */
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

    public int getDecoctionBag() {
        return decoctionBag;
    }

    public void setDecoctionBag(int decoctionBag) {
        this.decoctionBag = decoctionBag;
    }

    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    /**
     * Returns the stored list itself or null; callers should check for null before iterating.
     */
    public List<ListMsEntity> getListMs() {
        return listMs;
    }

    /**
     * Keeps the reference passed in, so the caller and this bean share one list afterward.
     */
    public void setListMs(List<ListMsEntity> listMs) {
        this.listMs = listMs;
    }

    /**
     * Static nested, so an entry holds no reference to an outer instance and can be created,
     * stored and serialized on its own. Every field is a primitive or a String, so Java
     * serialization writes the whole entry with no extra code.
     */
    public static class ListMsEntity implements Serializable{
        private int msId;
        /**
         * stillMoney is stored per entry; the outer record's money fields are not summed from
         * these entries here.
         */
        private double stillMoney;
        private String stillType;
        /**
         * isDel is an int stored as given; nothing here filters entries by it, so a list from
         * getListMs may hold entries with any isDel value.
         */
        private int isDel;
        /**
         * Independent of the outer record's mrId even though the names match.
         */
        private int mrId;
        /**
         * stillTime is a long, matching the outer paidTime rather than the String time fields.
         */
        private long stillTime;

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
     * Static nested like ListMsEntity, holding only Strings, one int and one double, so it
     * serializes without extra code and needs no outer instance.
     */
    public static class ListInvoicesBean implements Serializable {

        /**
         * createTime and verifyTime are Strings, unlike the long times elsewhere, so they are
         * returned as text and never parsed here.
         */
        private String createTime;
        /**
         * Per-invoice discountMoney, separate from the outer record's discountMoney; no total is
         * formed across invoices.
         */
        private double discountMoney;
        private String hospName;
        private int invoiceId;
        private String patientName;
        private String patientPhone;
        private String realName;
        /**
         * status is free text; no fixed set of values is enforced.
         */
        private String status;
        private String teamName;
        private String verifyTime;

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

        /**
         * Returns the status text as stored, or null if never set.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getVerifyTime() {
            return verifyTime;
        }

        /**
         * Stores the given text unchanged, with no format check.
         */
        public void setVerifyTime(String verifyTime) {
            this.verifyTime = verifyTime;
        }
    }


}
