/*
 * Holds the details of one audited prescription order as plain mutable fields: patient and doctor
 * identifiers, hospital and department, costs for herbal, decocted, patent, bulk and paste
 * preparations, payment amounts and times, and sender and receiver shipping data. Every method is
 * a getter or a setter over a single field, so no value is derived from another and nothing here
 * keeps totals such as medicineCost, paidMoney and unPaidMoney in step. A few text getters turn
 * null into an empty string, while all the others hand back exactly what was stored, null
 * included, so a caller must know which kind it is reading.
 */
package com.example.administrator.guangjia.bean;

/**
 * A freshly built instance has 0 or 0.0 in every numeric field and null in every String field, so
 * a field that was never set cannot be told apart from a real zero by reading it back.
 */
public class AuditPrescriptionDetailBean {

    /**
     * Stored on its own; no method subtracts paidMoney from medicineCost or any other amount, so
     * this holds only whatever the setter last received.
     */
    private double unPaidMoney; //剩余待付款
    private String doctorName;//	开单医生姓名	string
    private int departId;//	科室编号	int
    private String auditor;
    private int auditId;//	处方编号	int
    private int hospId;//	医院编号	int
    /**
     * createTime, paidTime and verifyTime are kept as raw long values with no conversion or time
     * zone applied here, so any formatting for display is left to the reader of the bean.
     */
    private long createTime;//	医生开单时间	long
    private long paidTime;//	支付时间	long
    private int doctorId;//	医生编号	int
    private double medicineCost;//	药品总费用
    private int userId;//	用户编号	int
    private double decoctionMoney;//代煎费
    private double discountMoney;//优惠总价
    private double decoctMoney;//快递费用
    private double outpowderCost;//膏方费用
    private double powderCost;//散装费用
    private double powderDay;//散装费用/天
    private double powderMonth;//散装费用/月
    /**
     * Quantities such as millilitres, package counts and grams are held as text rather than
     * numbers, so any arithmetic on them needs parsing by the caller, and their getters return
     * null when nothing was set.
     */
    private String powderMilliliter;//散装每盒毫升数
    private String powderPackage;//散装组别与盒数
    private String grams;//原始克数
    private double powderMoney;//膏方总费用
    private String outPowderMoney;//膏方费用详情
    private String outPowder;//膏方
    private double outPowderMonth;//膏方盒/月
    private double outPowderDay;//膏方盒/天
    private String outPowderPackage;//膏方盒数
    private double decoctionCost;//代煎费用
    private double patentCost;//中成药费用
    private double patentMoney;//中成药米粒
    /**
     * patentOral, herbOral and decoctOral are plain ints defaulting to 0; nothing in this class
     * limits them to particular values.
     */
    private int patentOral;//中成药内服
    private String patent;//中成药
    private double herbalMoney;//草药费用
    private double herbalCost;//	快递费用
    private int days;//	草药开药天数	int
    private int sendId;//	快递编号	int
    private String hospName;//	医院名字	string
    private String departName;//	科室	string
    private String illness;//	病症（表里偏寒-体寒手脚凉）	string
    /**
     * dName is reached through two accessor pairs, getdName/setdName and getDName/setDName; both
     * pairs read and write this same field, so a value set through either pair is seen by both
     * getters.
     */
    private String dName;//	诊断说明（表里-偏寒）	string
    private String powder;//	散装	string
    private String decoction;//	代煎类型	string
    private String payment;//	支付同式	string
    private int sex;//	性别
    private String patientName;//	患者姓名	string
    private String receiveName;//	收件姓名	string
    private String receiveCity;//	收件人市	string
    private String receiveProvince;//	收件人省	string
    private String receivePhone;//	收件人手机（virtual用“-”隔开）	string
    /**
     * Like most text fields here, receiveArea is returned as stored, so a caller building an
     * address must handle null itself.
     */
    private String receiveArea;//	收件人街道（包括门牌号等信息；当zto或其她送方式为“自取”则为自取地址）	string
    private String detail;//	备注	string 暂不审核已经审核已经生成
    private String status;//	订单状态：待审核，已审核，未通过	string
    private String sendName;//	送货方式（中通或者圆通）	string
    private String sendNums;//	送货方开数	string
    private String sendProvince;//	发件人省	string
    private String sendCity;//	发件人市	string
    private String sendArea;//	发件人街道（包括门牌号等信息）	string
    private String sendPhone;//	发件人手机详情（virtual用“-”隔开）	string
    /**
     * expressNo, sendArea, sendCity and sendProvince are among the few fields whose getters
     * replace null with an empty string; sendStreet and sendPhone do not.
     */
    private String expressNo;//	快递单号	string
    private String sendStreet;
    private String receiveStreet;
    private double discount;//优惠方式
    private String remark;//"至尊会员特惠"
    private long verifyTime;//1534133969000
    /**
     * An int that defaults to 0 until set; the class does not check that only the values named
     * beside it are stored.
     */
    private int mrId; //掉不掉 1,0不掉
    private double oldMoney;// 原始打印费用
    private double paidMoney; //应付款
    /**
     * These four extension strings also read back as an empty string when null, unlike the three
     * bag strings after them, which come back exactly as stored.
     */
    private String herbalPrescript; //煎药拓展项
    private String decoctPrescript; //中成药扩展项
    private String herbalExtend; //草药处方
    private String decoctExtend; //代煎处方
    private String decoctBag; //代煎袋
    private String powderBag; //散装袋 另外有一个接口
    private String outPowderBag; //膏方袋
    private int herbOral;//草药内服
    private int decoctOral; //煎药内服
    /**
     * decoctionBag and decictionBag are two separate int fields with their own accessors; setting
     * one leaves the other unchanged.
     */
    private int decoctionBag; //快递袋
    private int decictionBag; //配药袋
    /**
     * prescriptImg, prescImg1 and prescImg2 are returned unchanged, so a caller showing images
     * must treat null as no image.
     */
    private String prescriptImg;  //"处方图片链接"     草药或种成药处方图片 已审核才有
    private String prescImg1;//	检查报告图片1	string 有的有 有的没有
    private String prescImg2;//	检查报告图片2	string 有的有 有的没有

    private String powderNum; //散装份数  有的有 有的没有

    private String paintNum;//配方数 有的有 有的没有

    private String teamName;

    private String herbSpec; //草药规格


    private String decoctSpec;//代煎规格

    public String getPrescriptImg() {
        return prescriptImg;
    }

    public void setPrescriptImg(String prescriptImg) {
        this.prescriptImg = prescriptImg;
    }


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

    public String getExpressNo() {
        // Gives an empty string in place of null so callers can show or compare it without a null
        // check; as a result a stored empty string and a value never set look the same.
        return expressNo == null ? "" : expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getSendArea() {
        // Same null-to-empty rule as getExpressNo.
        return sendArea == null ? "" : sendArea;
    }

    public void setSendArea(String sendArea) {
        this.sendArea = sendArea;
    }

    public String getSendCity() {
        // Same null-to-empty rule as getExpressNo.
        return sendCity == null ? "" : sendCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public String getSendProvince() {
        // Same null-to-empty rule as getExpressNo.
        return sendProvince == null ? "" : sendProvince;
    }

    public void setSendProvince(String sendProvince) {
        this.sendProvince = sendProvince;
    }

    /**
     * A field declared between methods behaves exactly like one at the top of the class;
     * invoiceId, refuseReason, sendCount and giveDay are all declared this way.
     */
    private int invoiceId;// 发票编号	int

    public double getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(double oldMoney) {
        this.oldMoney = oldMoney;
    }

    public String getHerbalPrescript() {
        // Returns an empty string for a null field; the other three extension getters below follow
        // the same rule.
        return herbalPrescript == null ? "" : herbalPrescript;
    }

    public void setHerbalPrescript(String herbalPrescript) {
        this.herbalPrescript = herbalPrescript;
    }

    public String getDecoctPrescript() {
        return decoctPrescript == null ? "" : decoctPrescript;
    }

    public void setDecoctPrescript(String decoctPrescript) {
        this.decoctPrescript = decoctPrescript;
    }

    public String getHerbalExtend() {
        return herbalExtend == null ? "" : herbalExtend;
    }

    public void setHerbalExtend(String herbalExtend) {
        this.herbalExtend = herbalExtend;
    }

    public String getDecoctExtend() {
        return decoctExtend == null ? "" : decoctExtend;
    }

    public void setDecoctExtend(String decoctExtend) {
        this.decoctExtend = decoctExtend;
    }

    public String getDecoctBag() {
        // Unlike the extension getters above, this returns the field unchanged, including null;
        // getPowderBag and getOutPowderBag behave the same way.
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
     * setPowderDay and setPowderMonth each have a double overload and a Double overload writing
     * the same field; a primitive argument picks this version, a Double object picks the boxed one
     * without unboxing first.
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
     * Boxes the primitive field into a Double, so the result is never null; an unset value reads
     * as 0.0.
     */
    public Double getPowderDay() {
        return powderDay;
    }

    /**
     * The argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException instead of clearing the value.
     */
    public void setPowderDay(Double powderDay) {
        this.powderDay = powderDay;
    }

    public Double getPowderMonth() {
        return powderMonth;
    }

    /**
     * Same unboxing as setPowderDay(Double): a null argument throws rather than storing anything.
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
     * Reads the same dName field as getDName further down.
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

    /**
     * Reads refuseReason, which is declared just below its accessors and is null until set.
     */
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

    private String refuseReason; // 拒绝原因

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
     * Second accessor pair for dName; it shares the field with getdName and setdName above, so
     * either pair sees the other's writes.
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

    /**
     * sendCount is an int kept apart from the String sendNums; nothing here keeps the two in step,
     * so each must be set on its own.
     */
    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    private int sendCount;//送货开数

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

    /**
     * giveDay is declared later in the class and defaults to 0 until set.
     */
    public int getGiveDay() {
        return giveDay;
    }

    public void setGiveDay(int giveDay) {
        this.giveDay = giveDay;
    }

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

    /**
     * Returned as stored, null included.
     */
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

    private int giveDay;

    /**
     * Status is free text with no check against a fixed set, so any comparison depends on the
     * exact string that was set, including case and spacing.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
