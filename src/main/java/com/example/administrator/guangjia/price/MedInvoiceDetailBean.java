/*
 * Holds the full record of one medicine invoice as plain serializable state: identifiers for the
 * invoice, user, doctor, hospital, department and audit, the patient and illness, sender and
 * receiver addresses, the herbal, decoction, patent and powder items with their costs, bag counts
 * and daily or monthly amounts, payment totals, status, and three long time values. Each accessor
 * reads or writes exactly one field with no calculation or cross-field check. Nothing here keeps
 * totals in step, and callers may set fields in any order. Eight String getters replace null with
 * an empty string; every other getter returns what was stored, null included.
 */
package com.example.administrator.guangjia.price;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives the stream
 * identifier from the class's shape. Adding, removing or retyping any field changes that
 * identifier, and instances serialized before such a change then fail to deserialize into the new
 * class.
 */
public class MedInvoiceDetailBean implements Serializable{
    /**
     * Like every int, long and double field in this class, this defaults to 0 when never set, so
     * callers cannot tell an explicit zero from a missing value.
     */
    private int departId;

    private String decoctExtend;

    /**
     * Backs two accessor pairs, getdName/setdName and getDName/setDName. Both pairs read and write
     * this same field, so a value set through one is returned by the other.
     */
    private String dName;

    /**
     * Separate from decictionBag and from the String field decoctBag. Each has its own accessors,
     * and setting one never changes the others.
     */
    private int decoctionBag;

    private int decictionBag;

    private String refuseReason;

    private String sendPhone;

    private String sendStreet;

    private String sendNums;

    private int auditId;

    private int sendId;

    private String decoction;

    private double decoctionCost;

    private String receiveArea;

    private double discount;

    private String remark;

    /**
     * One of three long time values, along with paidTime and createTime. Each is stored and
     * returned exactly as set, with no unit or zone conversion in this class.
     */
    private long verifyTime;

    private String powder;

    private double powderCost;

    private double herbalMoney;

    private String doctorName;

    private double paidMoney;

    private int mrId;

    private String receiveName;

    private double herbalCost;

    private int hospId;

    private String hospName;

    private int doctorId;

    private double decoctMoney;

    private String sendProvince;

    private String sendCity;

    private String herbalExtend;

    private String powderPackage;

    private String patent;

    private int giveDay;

    private double patentCost;

    private double patentMoney;

    private double decoctionMoney;

    private String payment;

    private String departName;

    private String illness;
    private String groupName;
    private String armyName;
    private String patientName;

    private double medicineCost;

    private String receivePhone;

    private String sendName;

    private String sendArea;

    /**
     * Kept as a raw int with no mapping to a label here, so any value the setter receives is
     * stored and returned unchanged.
     */
    private int sex;

    private String auditor;

    private double discountMoney;

    private int sendCount;

    private long paidTime;

    private int userId;

    private String receiveProvince;

    private long createTime;

    private double unPaidMoney;

    private String receiveCity;

    private String receiveStreet;

    private int days;

    private int invoiceId;

    private String detail;

    private double powderMoney;

    private String status;
    private String teamName;
    private String paintNum;//出库单号
    private String powderMilliliter;//超出存储瓶数
    private String powderNum;//基础瓶数
    private int herbOral;//中草药，内服外敷，1为内服，0为外敷
    private int decoctOral;//中草药配煎，内服外敷，1为内服，0为外敷
    private int patentOral;//中成药，内服外敷，1为内服，0为外敷
    private String prescImg1;
    private String prescImg2;
    private String decoctPrescript;//配煎处方
    private String herbalPrescript;//中草药处方
    private String decoctBag;//配煎袋数
    private String powderBag;//中草药袋数
    private String outPowderBag;//外敷袋数
    private String decoctSpec;//配煎单价
    private String herbSpec;//中草药单价
    /**
     * Primitive, although its getter returns Double and it has both double and Double setters. The
     * getter boxes this value, so it never returns null.
     */
    private double powderDay;//中草药日用
    private double powderMonth;//中草药月用
    private String outPowderPackage;//外敷剂型
    /**
     * Held as text, unlike the double cost and money fields, so summing it with them requires the
     * caller to parse it. No parsing or null replacement happens in this class.
     */
    private String outPowderMoney;//外敷费用总额
    private String outPowder;
    private double oldMoney;//优惠前总价
    private String grams;
    private double outPowderDay;
    private double outPowderMonth;
    /**
     * The lower-case p gives this field the property name outpowderCost, which differs from the
     * outPowder-prefixed names of the neighbouring fields. Any mapper keyed on property names must
     * use that spelling.
     */
    private double outpowderCost;
    private String expressNo;//运单号

    public int getDecoctionBag() {
        return decoctionBag;
    }

    public void setDecoctionBag(int decoctionBag) {
        this.decoctionBag = decoctionBag;
    }

    public int getDecictionBag() {
        return decictionBag;
    }

    public void setDecictionBag(int decictionBag) {
        this.decictionBag = decictionBag;
    }

    /**
     * Returns an empty string instead of null when nothing has been set, so display code can use
     * the result directly. The stored field itself stays null.
     */
    public String getExpressNo() {
        return expressNo == null? "":expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    /**
     * Null-safe like getSendCity and getSendProvince. However, getSendStreet, getSendPhone and
     * getSendNums return null when unset, so a sender address built from all of them still needs
     * null checks on those parts.
     */
    public String getSendArea() {
        return sendArea == null ? "":sendArea;
    }

    public void setSendArea(String sendArea) {
        this.sendArea = sendArea;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getArmyName() {
        return armyName;
    }

    public void setArmyName(String armyName) {
        this.armyName = armyName;
    }

    public String getSendCity() {
        return sendCity == null ? "":sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendProvince() {
        return sendProvince == null? "":sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    /**
     * Returned as stored. It is not recomputed from the item money fields or from the discount.
     */
    public double getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(double oldMoney) {
        this.oldMoney = oldMoney;
    }

    /**
     * getHerbalPrescript, getDecoctPrescript, getHerbalExtend and getDecoctExtend all map null to
     * an empty string. Callers testing for absence must therefore check isEmpty() rather than
     * compare with null, and an explicitly stored empty string looks the same as an unset one.
     */
    public String getHerbalPrescript() {
        return herbalPrescript == null? "":herbalPrescript;
    }

    public void setHerbalPrescript(String herbalPrescript) {
        this.herbalPrescript = herbalPrescript;
    }

    public String getDecoctPrescript() {
        return decoctPrescript == null? "":decoctPrescript;
    }

    public void setDecoctPrescript(String decoctPrescript) {
        this.decoctPrescript = decoctPrescript;
    }

    public String getHerbalExtend() {
        return herbalExtend == null? "":herbalExtend;
    }

    public void setHerbalExtend(String herbalExtend) {
        this.herbalExtend = herbalExtend;
    }

    public String getDecoctExtend() {
        return decoctExtend == null? "":decoctExtend;
    }

    public void setDecoctExtend(String decoctExtend) {
        this.decoctExtend = decoctExtend;
    }

    /**
     * Returns the String field decoctBag, not the int fields decoctionBag or decictionBag. A null
     * here means this field was never set.
     */
    public String getDecoctBag() {
        return decoctBag;
    }

    public void setDecoctBag(String decoctBag) {
        this.decoctBag = decoctBag;
    }

    public String getPowderBag() {
        return powderBag;
    }

    public void setPowderBag(String powderBag) {
        this.powderBag = powderBag;
    }

    public String getOutPowderBag() {
        return outPowderBag;
    }

    public void setOutPowderBag(String outPowderBag) {
        this.outPowderBag = outPowderBag;
    }

    /**
     * Returns the stored flag unchecked. The setter accepts any int, not only 0 and 1, so other
     * values pass through unchanged.
     */
    public int getHerbOral() {
        return herbOral;
    }

    public void setHerbOral(int herbOral) {
        this.herbOral = herbOral;
    }

    public int getDecoctOral() {
        return decoctOral;
    }

    public void setDecoctOral(int decoctOral) {
        this.decoctOral = decoctOral;
    }

    public int getPatentOral() {
        return patentOral;
    }

    public void setPatentOral(int patentOral) {
        this.patentOral = patentOral;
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

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPowderNum() {
        return powderNum;
    }

    public void setPowderNum(String powderNum) {
        this.powderNum = powderNum;
    }

    public String getDecoctSpec() {
        return decoctSpec;
    }

    public void setDecoctSpec(String decoctSpec) {
        this.decoctSpec = decoctSpec;
    }

    public String getPowderMilliliter() {
        return powderMilliliter;
    }

    public void setPowderMilliliter(String powderMilliliter) {
        this.powderMilliliter = powderMilliliter;
    }

    public String getPaintNum() {
        return paintNum;
    }

    public void setPaintNum(String paintNum) {
        this.paintNum = paintNum;
    }

    /**
     * Overload for primitive arguments. A call with a double literal or variable binds here rather
     * than to the Double version below.
     */
    public void setPowderDay(double powderDay) {
        this.powderDay = powderDay;
    }

    public void setPowderMonth(double powderMonth) {
        this.powderMonth = powderMonth;
    }

    public String getHerbSpec() {
        return herbSpec;
    }

    public void setHerbSpec(String herbSpec) {
        this.herbSpec = herbSpec;
    }

    /**
     * Boxes the primitive field, so the result is never null; when unset it is 0.0.
     */
    public Double getPowderDay() {
        return powderDay;
    }

    /**
     * Unboxes its argument into the primitive field. Passing null therefore throws
     * NullPointerException before assignment, leaving the previous value in place.
     */
    public void setPowderDay(Double powderDay) {
        this.powderDay = powderDay;
    }

    /**
     * Same boxing as getPowderDay: never null, and 0.0 when unset.
     */
    public Double getPowderMonth() {
        return powderMonth;
    }

    /**
     * As with setPowderDay(Double), a null argument throws NullPointerException during unboxing
     * and the field keeps its old value.
     */
    public void setPowderMonth(Double powderMonth) {
        this.powderMonth = powderMonth;
    }

    public String getPowderPackage() {
        return powderPackage;
    }

    public void setPowderPackage(String powderPackage) {
        this.powderPackage = powderPackage;
    }

    public String getGrams() {
        return grams;
    }

    public void setGrams(String grams) {
        this.grams = grams;
    }

    public double getOutPowderMonth() {
        return outPowderMonth;
    }

    public void setOutPowderMonth(double outPowderMonth) {
        this.outPowderMonth = outPowderMonth;
    }

    public double getOutPowderDay() {
        return outPowderDay;
    }

    public void setOutPowderDay(double outPowderDay) {
        this.outPowderDay = outPowderDay;
    }

    public String getOutPowderPackage() {
        return outPowderPackage;
    }

    public void setOutPowderPackage(String outPowderPackage) {
        this.outPowderPackage = outPowderPackage;
    }

    /**
     * Returns the text as stored, null included, with no numeric conversion.
     */
    public String getOutPowderMoney() {
        return outPowderMoney;
    }

    public void setOutPowderMoney(String outPowderMoney) {
        this.outPowderMoney = outPowderMoney;
    }

    public String getOutPowder() {
        return outPowder;
    }

    public void setOutPowder(String outPowder) {
        this.outPowder = outPowder;
    }

    public double getOutpowderCost() {
        return outpowderCost;
    }

    public void setOutpowderCost(double outpowderCost) {
        this.outpowderCost = outpowderCost;
    }

    /**
     * Reads the same field as getDName, so the two getters always return the same value.
     */
    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getPatent() {
        return patent;
    }

    public void setPatent(String patent) {
        this.patent = patent;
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

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendStreet() {
        return sendStreet;
    }

    public void setSendStreet(String sendStreet) {
        this.sendStreet = sendStreet;
    }

    public String getSendNums() {
        return sendNums;
    }

    public void setSendNums(String sendNums) {
        this.sendNums = sendNums;
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public String getReceiveStreet() {
        return receiveStreet;
    }

    public void setReceiveStreet(String receiveStreet) {
        this.receiveStreet = receiveStreet;
    }

    public int getSendId() {
        return sendId;
    }

    public void setSendId(int sendId) {
        this.sendId = sendId;
    }

    public String getDecoction() {
        return decoction;
    }

    public void setDecoction(String decoction) {
        this.decoction = decoction;
    }

    public double getDecoctionCost() {
        return decoctionCost;
    }

    public void setDecoctionCost(double decoctionCost) {
        this.decoctionCost = decoctionCost;
    }

    public String getReceiveArea() {
        return receiveArea;
    }

    public void setReceiveArea(String receiveArea) {
        this.receiveArea = receiveArea;
    }

    /**
     * Stored independently of discountMoney and oldMoney. Nothing here derives one from the
     * others, so callers must set each one themselves.
     */
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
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

    public double getHerbalMoney() {
        return herbalMoney;
    }

    public void setHerbalMoney(double herbalMoney) {
        this.herbalMoney = herbalMoney;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * Not linked to unPaidMoney or to any total in this class, so setting one leaves the others as
     * they were.
     */
    public double getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
    }

    public int getMrId() {
        return mrId;
    }

    public void setMrId(int mrId) {
        this.mrId = mrId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public double getHerbalCost() {
        return herbalCost;
    }

    public void setHerbalCost(double herbalCost) {
        this.herbalCost = herbalCost;
    }

    public int getHospId() {
        return hospId;
    }

    public void setHospId(int hospId) {
        this.hospId = hospId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public double getDecoctMoney() {
        return decoctMoney;
    }

    public void setDecoctMoney(double decoctMoney) {
        this.decoctMoney = decoctMoney;
    }

    public int getDepartId() {
        return departId;
    }

    public void setDepartId(int departId) {
        this.departId = departId;
    }

    public double getDecoctionMoney() {
        return decoctionMoney;
    }

    public void setDecoctionMoney(double decoctionMoney) {
        this.decoctionMoney = decoctionMoney;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public double getMedicineCost() {
        return medicineCost;
    }

    public void setMedicineCost(double medicineCost) {
        this.medicineCost = medicineCost;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    /**
     * Duplicates getdName on the same field. Changing dName's type or handling means updating both
     * accessor pairs.
     */
    public String getDName() {
        return dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public long getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(long paidTime) {
        this.paidTime = paidTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(String receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Independent of paidMoney and oldMoney. An unpaid balance is not derived here, so a caller
     * that changes one amount must update this value itself if it relies on it.
     */
    public double getUnPaidMoney() {
        return unPaidMoney;
    }

    public void setUnPaidMoney(double unPaidMoney) {
        this.unPaidMoney = unPaidMoney;
    }

    public String getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(String receiveCity) {
        this.receiveCity = receiveCity;
    }

    public int getGiveDay() {
        return giveDay;
    }

    public void setGiveDay(int giveDay) {
        this.giveDay = giveDay;
    }

    /**
     * Independent of giveDay. No day count is derived from the other, and both default to 0 when
     * unset.
     */
    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public double getPowderMoney() {
        return powderMoney;
    }

    public void setPowderMoney(double powderMoney) {
        this.powderMoney = powderMoney;
    }

    /**
     * Status is free text. The setter accepts any string, including null, and this getter returns
     * it unchanged with no empty-string replacement.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
