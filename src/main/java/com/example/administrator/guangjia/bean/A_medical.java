/*
 * Holds a prescription record as a plain data holder: an outer envelope of a status code, a
 * message and one InfoBean that carries the record's fields. Each member is a private field with a
 * matching getter and setter, and no method computes, checks or converts anything, so values come
 * back exactly as they were stored. Unset String and Object fields read back as null and unset
 * numeric fields as 0, 0L or 0.0, so for the primitives a missing value and a real zero look the
 * same. Instances share no state and need no call order. The nested class is static, so an
 * InfoBean can exist without an outer object.
 */
package com.example.administrator.guangjia.bean;

/**
 * 处方
 */
public class A_medical {

    /**
     * Text paired with code. It may be null, because the setter stores whatever it is given.
     */
    private String msg;
    /**
     * A single nested record, not a list. It stays null until setInfo is called, so a chained read
     * such as getInfo().getStatus() throws NullPointerException on an envelope that was never
     * filled.
     */
    private InfoBean info;
    /**
     * A primitive int, so an envelope that is never given a code reads 0. This class gives no
     * meaning to any particular value.
     */
    private int code;

    /**
     * The envelope accessors pass values straight through, with no defaults, copies or checks.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing A_medical and can be built
     * alone with new A_medical.InfoBean(). It mixes primitive, String and Object fields, and each
     * field's type decides what a reader gets when no value was set: 0, 0L, 0.0 or null.
     */
    public static class InfoBean {

        /**
         * auditId, decoctSpec, doctorId, expressNo, sendId, verifyTime and several powder and
         * outPowder fields below are typed Object, so this class fixes nothing about their shape.
         * A reader must test with instanceof before casting, because a mismatched cast throws
         * ClassCastException.
         */
        private Object auditId;
        private String auditor;
        /**
         * Declared long rather than int so values above 2,147,483,647 fit. createTime and paidTime
         * are the only long fields.
         */
        private long createTime;
        private String dName;
        private int days;
        private int decoctBag;
        /**
         * decoctMoney, decoctOral, herbOral, patentOral, paidMoney and unPaidMoney are int and
         * hold whole numbers only, while decoctionMoney, herbalMoney, patentMoney and powderMoney
         * are double. Mixing them in arithmetic promotes the int, so 3 + 2.5 gives 5.5.
         */
        private int decoctMoney;
        private int decoctOral;
        private Object decoctSpec;
        /**
         * Plain text. Nothing here ties it to decoctBag or the decoction money fields.
         */
        private String decoction;
        private double decoctionCost;
        private double decoctionMoney;
        private int departId;
        private String departName;
        private String detail;
        /**
         * discount and discountMoney are separate doubles. No code here derives one from the other
         * or from any cost field, so each must be set on its own.
         */
        private double discount;
        private double discountMoney;
        private Object doctorId;
        private String doctorName;
        private Object expressNo;
        private int giveDay;
        private int herbOral;
        private String herbSpec;
        private double herbalCost;
        private double herbalMoney;
        /**
         * hospId, departId, invoiceId, mrId and userId are int and read 0 when never set. An id of
         * 0 is therefore indistinguishable from an unset one.
         */
        private int hospId;
        private String hospName;
        /**
         * Free text, null until set.
         */
        private String illness;
        private int invoiceId;
        private double medicineCost;
        private int mrId;
        private String outPowder;
        /**
         * outPowderBag and outPowderDay are int, whereas outPowderCost, outPowderMoney,
         * outPowderMonth and outPowderPackage are Object. In the same way, powderMonth is int
         * while powderBag, powderDay and powderNum are Object. Related fields therefore need
         * different reading code: one unboxes nothing, the other needs a type check.
         */
        private int outPowderBag;
        private Object outPowderCost;
        private int outPowderDay;
        private Object outPowderMoney;
        private Object outPowderMonth;
        private Object outPowderPackage;
        private int paidMoney;
        private long paidTime;
        private String patent;
        private double patentCost;
        private double patentMoney;
        private int patentOral;
        private String patientName;
        private String payment;
        private String powder;
        private Object powderBag;
        private double powderCost;
        private Object powderDay;
        /**
         * Holds text, not a number. Any arithmetic on it needs an explicit parse first, and
         * parsing non-numeric text with Integer.parseInt throws NumberFormatException.
         */
        private String powderMilliliter;
        private double powderMoney;
        private int powderMonth;
        private Object powderNum;
        private String prescImg1;
        private String prescImg2;
        private String receiveArea;
        private String receiveCity;
        private String receiveName;
        private String receivePhone;
        private String receiveProvince;
        private String receiveStreet;
        private String refuseReason;
        private String remark;
        private String sendArea;
        private String sendCity;
        /**
         * sendCount and sendNums are two unrelated int fields in this code. Setting one leaves the
         * other unchanged.
         */
        private int sendCount;
        private Object sendId;
        private String sendName;
        private int sendNums;
        private String sendPhone;
        private String sendProvince;
        private String sendStreet;
        /**
         * An int with no range check, so an unset value reads 0 and any int is accepted.
         */
        private int sex;
        /**
         * Held as text, so tests on it must compare content with equals, not reference with ==.
         */
        private String status;
        private String teamName;
        private int unPaidMoney;
        private int userId;
        /**
         * An Object that is null until set, like the other Object-typed fields.
         */
        private Object verifyTime;

        /**
         * Returns the int exactly as stored. Neither this getter nor its setter rounds or
         * converts.
         */
        public int getDecoctMoney() {
            return decoctMoney;
        }

        public void setDecoctMoney(int decoctMoney) {
            this.decoctMoney = decoctMoney;
        }

        /**
         * getdName/setdName and getDName/setDName below read and write the same dName field, so a
         * value set through either pair comes back from both getters. For example, setDName("x")
         * makes getdName() return "x".
         */
        public String getdName() {
            return dName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }

        /**
         * A second spelling of the dName getter. Under JavaBeans naming, this pair names a
         * property DName while the first names dName, so a tool that walks getters can see the one
         * field twice.
         */
        public String getDName() {
            return dName;
        }

        public void setDName(String dName) {
            this.dName = dName;
        }

        public String getSendCity() {
            return sendCity;
        }

        public void setSendCity(String sendCity) {
            this.sendCity = sendCity;
        }

        public String getSendArea() {
            return sendArea;
        }

        public void setSendArea(String sendArea) {
            this.sendArea = sendArea;
        }

        /**
         * Returns the Object reference unchanged, or null when it was never set. The caller
         * decides the concrete type.
         */
        public Object getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(Object verifyTime) {
            this.verifyTime = verifyTime;
        }

        public int getDecoctOral() {
            return decoctOral;
        }

        public void setDecoctOral(int decoctOral) {
            this.decoctOral = decoctOral;
        }

        /**
         * An untyped value. See the instanceof note on the field declarations.
         */
        public Object getDecoctSpec() {
            return decoctSpec;
        }

        public void setDecoctSpec(Object decoctSpec) {
            this.decoctSpec = decoctSpec;
        }

        public String getDecoction() {
            return decoction;
        }

        public void setDecoction(String decoction) {
            this.decoction = decoction;
        }

        /**
         * Returns 0.0 when never set, which looks the same as an explicit zero.
         */
        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getHospName() {
            return hospName;
        }

        public void setHospName(String hospName) {
            this.hospName = hospName;
        }

        public int getHospId() {
            return hospId;
        }

        public void setHospId(int hospId) {
            this.hospId = hospId;
        }

        public int getHerbOral() {
            return herbOral;
        }

        public void setHerbOral(int herbOral) {
            this.herbOral = herbOral;
        }

        public String getHerbSpec() {
            return herbSpec;
        }

        public void setHerbSpec(String herbSpec) {
            this.herbSpec = herbSpec;
        }

        /**
         * Returns the raw text. Null passes through unchanged, unlike the empty-string defaults in
         * A_peopleDetial.
         */
        public String getPowderMilliliter() {
            return powderMilliliter;
        }

        public void setPowderMilliliter(String powderMilliliter) {
            this.powderMilliliter = powderMilliliter;
        }

        public int getPatentOral() {
            return patentOral;
        }

        public void setPatentOral(int patentOral) {
            this.patentOral = patentOral;
        }

        public String getPatent() {
            return patent;
        }

        public void setPatent(String patent) {
            this.patent = patent;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public int getDepartId() {
            return departId;
        }

        public void setDepartId(int departId) {
            this.departId = departId;
        }

        public String getPowder() {
            return powder;
        }

        public void setPowder(String powder) {
            this.powder = powder;
        }

        public int getOutPowderBag() {
            return outPowderBag;
        }

        public void setOutPowderBag(int outPowderBag) {
            this.outPowderBag = outPowderBag;
        }

        public int getPowderMonth() {
            return powderMonth;
        }

        public void setPowderMonth(int powderMonth) {
            this.powderMonth = powderMonth;
        }

        public Object getSendId() {
            return sendId;
        }

        public void setSendId(Object sendId) {
            this.sendId = sendId;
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

        /**
         * An int getter. Storing its result into a double gives an exact whole number, so 120
         * becomes 120.0.
         */
        public int getPaidMoney() {
            return paidMoney;
        }

        public void setPaidMoney(int paidMoney) {
            this.paidMoney = paidMoney;
        }

        /**
         * Returns 0L when never set, the same value as an explicit 0, so a caller that formats it
         * cannot tell a missing time from zero.
         */
        public long getPaidTime() {
            return paidTime;
        }

        public void setPaidTime(long paidTime) {
            this.paidTime = paidTime;
        }

        public double getHerbalCost() {
            return herbalCost;
        }

        public void setHerbalCost(double herbalCost) {
            this.herbalCost = herbalCost;
        }

        public String getReceiveArea() {
            return receiveArea;
        }

        public void setReceiveArea(String receiveArea) {
            this.receiveArea = receiveArea;
        }

        public String getSendProvince() {
            return sendProvince;
        }

        public void setSendProvince(String sendProvince) {
            this.sendProvince = sendProvince;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSendStreet() {
            return sendStreet;
        }

        public void setSendStreet(String sendStreet) {
            this.sendStreet = sendStreet;
        }

        public String getIllness() {
            return illness;
        }

        public void setIllness(String illness) {
            this.illness = illness;
        }

        public double getDecoctionMoney() {
            return decoctionMoney;
        }

        public void setDecoctionMoney(double decoctionMoney) {
            this.decoctionMoney = decoctionMoney;
        }

        public Object getOutPowderPackage() {
            return outPowderPackage;
        }

        public void setOutPowderPackage(Object outPowderPackage) {
            this.outPowderPackage = outPowderPackage;
        }

        /**
         * An Object getter, while its sibling powderMonth returns int. Callers need a cast here
         * and none there.
         */
        public Object getPowderDay() {
            return powderDay;
        }

        public void setPowderDay(Object powderDay) {
            this.powderDay = powderDay;
        }

        public int getGiveDay() {
            return giveDay;
        }

        public void setGiveDay(int giveDay) {
            this.giveDay = giveDay;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public Object getOutPowderMonth() {
            return outPowderMonth;
        }

        public void setOutPowderMonth(Object outPowderMonth) {
            this.outPowderMonth = outPowderMonth;
        }

        public double getPowderMoney() {
            return powderMoney;
        }

        public void setPowderMoney(double powderMoney) {
            this.powderMoney = powderMoney;
        }

        public int getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public double getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(double discountMoney) {
            this.discountMoney = discountMoney;
        }

        public double getMedicineCost() {
            return medicineCost;
        }

        public void setMedicineCost(double medicineCost) {
            this.medicineCost = medicineCost;
        }

        public int getOutPowderDay() {
            return outPowderDay;
        }

        public void setOutPowderDay(int outPowderDay) {
            this.outPowderDay = outPowderDay;
        }

        /**
         * Returns null when never set. A cast to a numeric wrapper fails if some other type was
         * stored.
         */
        public Object getAuditId() {
            return auditId;
        }

        public void setAuditId(Object auditId) {
            this.auditId = auditId;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public Object getOutPowderCost() {
            return outPowderCost;
        }

        public void setOutPowderCost(Object outPowderCost) {
            this.outPowderCost = outPowderCost;
        }

        public String getReceiveStreet() {
            return receiveStreet;
        }

        public void setReceiveStreet(String receiveStreet) {
            this.receiveStreet = receiveStreet;
        }

        public double getPatentCost() {
            return patentCost;
        }

        public void setPatentCost(double patentCost) {
            this.patentCost = patentCost;
        }

        public int getSendCount() {
            return sendCount;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public double getDecoctionCost() {
            return decoctionCost;
        }

        public void setDecoctionCost(double decoctionCost) {
            this.decoctionCost = decoctionCost;
        }

        public String getReceiveProvince() {
            return receiveProvince;
        }

        public void setReceiveProvince(String receiveProvince) {
            this.receiveProvince = receiveProvince;
        }

        public Object getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(Object doctorId) {
            this.doctorId = doctorId;
        }

        public double getPowderCost() {
            return powderCost;
        }

        public void setPowderCost(double powderCost) {
            this.powderCost = powderCost;
        }

        public int getDecoctBag() {
            return decoctBag;
        }

        public void setDecoctBag(int decoctBag) {
            this.decoctBag = decoctBag;
        }

        public String getPrescImg2() {
            return prescImg2;
        }

        public void setPrescImg2(String prescImg2) {
            this.prescImg2 = prescImg2;
        }

        /**
         * prescImg1 and prescImg2 are independent Strings, so either may be null while the other
         * is set.
         */
        public String getPrescImg1() {
            return prescImg1;
        }

        public void setPrescImg1(String prescImg1) {
            this.prescImg1 = prescImg1;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public double getHerbalMoney() {
            return herbalMoney;
        }

        public void setHerbalMoney(double herbalMoney) {
            this.herbalMoney = herbalMoney;
        }

        /**
         * Untyped, like powderBag and powderDay.
         */
        public Object getPowderNum() {
            return powderNum;
        }

        public void setPowderNum(Object powderNum) {
            this.powderNum = powderNum;
        }

        public int getMrId() {
            return mrId;
        }

        public void setMrId(int mrId) {
            this.mrId = mrId;
        }

        public Object getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(Object expressNo) {
            this.expressNo = expressNo;
        }

        public String getOutPowder() {
            return outPowder;
        }

        public void setOutPowder(String outPowder) {
            this.outPowder = outPowder;
        }

        public String getReceiveCity() {
            return receiveCity;
        }

        public void setReceiveCity(String receiveCity) {
            this.receiveCity = receiveCity;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public Object getPowderBag() {
            return powderBag;
        }

        public void setPowderBag(Object powderBag) {
            this.powderBag = powderBag;
        }

        /**
         * Returns the long as stored. Narrowing it to int with a cast keeps only the low 32 bits,
         * which corrupts values past the int range.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public Object getOutPowderMoney() {
            return outPowderMoney;
        }

        public void setOutPowderMoney(Object outPowderMoney) {
            this.outPowderMoney = outPowderMoney;
        }

        /**
         * A whole-number amount. It is not updated when paidMoney or any cost field changes.
         */
        public int getUnPaidMoney() {
            return unPaidMoney;
        }

        /**
         * Accepts any int, including negatives. No setter in this class validates its argument.
         */
        public void setUnPaidMoney(int unPaidMoney) {
            this.unPaidMoney = unPaidMoney;
        }
    }
}
