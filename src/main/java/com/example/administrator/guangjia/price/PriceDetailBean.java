/*
 * Holds one priced record as a plain serializable value: who issued it, for which patient and
 * hospital, when it was created and verified, what was paid and still owed, and cost and money
 * figures for herbal, decoction, powder, external powder and patent items. Each member is a field
 * with a getter and setter and no other logic, except four text getters that turn null into an
 * empty string. The static nested DetailBean carries the same kind of data for a single medicine
 * line, including price, grams, stock and daily or monthly portion counts.
 */
package com.example.administrator.guangjia.price;

import java.io.Serializable;

/**
 * Implements Serializable and holds only strings, ints, longs and doubles, so default Java
 * serialization can write the whole object, for example into a Bundle or Intent extra, without
 * custom code.
 */
public class PriceDetailBean implements Serializable {

    /**
     * This first block stores identifiers, times and amounts as primitives, so an unset int, long
     * or double reads back as zero rather than null; a zero paidMoney cannot be told apart from
     * one never set.
     */
    private String doctorName;
    private int doctorId;
    /**
     * Stored as a long, like verifyTime below; the class does no unit conversion, so whatever
     * value was set is returned as is.
     */
    private long createTime;
    private int days;
    /**
     * Backs two accessor pairs, getDId/setDId and getdId/setdId; since there is one field, a write
     * through either pair is seen by both getters.
     */
    private int dId;
    private String status;
    private int hospId;
    private String hospName;
    private double medicineCost;
    private int sex;
    private double paidMoney;
    private double unpayMoney;
    private double decoctMoney;
    private double oldMoney;
    private String patientName;
    /**
     * Backs both getdName/setdName and getDName/setDName, which read and write this same field.
     */
    private String dName;
    private String illness;
    private double discount;
    private long verifyTime;
    private double discountMoney;
    private String type;
    private String patientPhone;

    /**
     * Unlike the double amounts above, these cost and money values are kept as text, so any
     * arithmetic first has to parse them, and their getters hand back null when nothing was set.
     */
    private String herbalCost;
    private String herbalMoney;
    private String decoctionCost;
    private String decoctionMoney;
    private String decoction;
    private String powderCost;
    private String powderMoney;
    private String powder;
    private String outPowder;
    private String outPowderMoney;
    private String outPowderCost;
    private String outPowderPackage;
    private String patent;
    private String patentCost;
    private String patentMoney;
    private String giveDay;
    private String detail;
    private String mrId;
    /**
     * Powder counts are split by type: these two are text, while the per-month, per-day and
     * milliliter figures below are doubles.
     */
    private String powderNum;//进销存冲剂份数
    private String powderPackage;   //包装份数
    private double powderMonth;   //每月份数
    private double powderDay;   //每日份数
    private double powderMilliliter;   //冲剂毫升数

    private double outPowderMonth;   //外治每月份数
    private double outPowderDay;   //外治每日份数

    /**
     * The setters for these four store null unchanged; only their getters map null to an empty
     * string, so the field itself may still be null after deserialization.
     */
    private String herbalExtend;//草药扩展价格
    private String decoctExtend;//汤药扩展价格
    private String herbalPrescript;//草药处方单
    private String decoctPrescript;//汤药处方单
    private String doctorSign;//签字图片url

    /**
     * Returns the field as stored, so unlike the four text getters below it can come back null.
     */
    public String getDoctorSign() {
        return doctorSign;
    }

    public void setDoctorSign(String doctorSign) {
        this.doctorSign = doctorSign;
    }

    /**
     * A caller can use string methods on the result without a null check: a null field yields "",
     * and a stored "" yields the same, so the two cases cannot be told apart here.
     */
    public String getHerbalPrescript() {
        return herbalPrescript==null?"":herbalPrescript;
    }

    public void setHerbalPrescript(String herbalPrescript) {
        this.herbalPrescript = herbalPrescript;
    }

    public String getDecoctPrescript() {
        return decoctPrescript==null?"":decoctPrescript;
    }

    public void setDecoctPrescript(String decoctPrescript) {
        this.decoctPrescript = decoctPrescript;
    }

    /**
     * Same null-to-empty rule as the prescript getters; the setter accepts null and keeps it.
     */
    public String getHerbalExtend() {
        return herbalExtend==null?"":herbalExtend;
    }

    public void setHerbalExtend(String herbalExtend) {
        this.herbalExtend = herbalExtend;
    }

    public String getDecoctExtend() {
        return decoctExtend==null?"":decoctExtend;
    }

    public void setDecoctExtend(String decoctExtend) {
        this.decoctExtend = decoctExtend;
    }

    public double getPowderMilliliter() {
        return powderMilliliter;
    }

    public void setPowderMilliliter(double powderMilliliter) {
        this.powderMilliliter = powderMilliliter;
    }

    public double getOutPowderDay() {
        return outPowderDay;
    }

    public void setOutPowderDay(double outPowderDay) {
        this.outPowderDay = outPowderDay;
    }

    public double getOutPowderMonth() {
        return outPowderMonth;
    }

    public void setOutPowderMonth(double outPowderMonth) {
        this.outPowderMonth = outPowderMonth;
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

    /**
     * Returns the text as stored, null included; no parsing to a number happens here.
     */
    public String getPowderPackage() {
        return powderPackage;
    }

    public void setPowderPackage(String powderPackage) {
        this.powderPackage = powderPackage;
    }

    public String getPowderNum() {
        return powderNum;
    }

    public void setPowderNum(String powderNum) {
        this.powderNum = powderNum;
    }

    public String getMrId() {
        return mrId;
    }

    public void setMrId(String mrId) {
        this.mrId = mrId;
    }

    /**
     * Lower-case d variant; returns the same dName field as getDName.
     */
    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getOutPowder() {
        return outPowder;
    }

    public void setOutPowder(String outPowder) {
        this.outPowder = outPowder;
    }

    public String getOutPowderMoney() {
        return outPowderMoney;
    }

    public void setOutPowderMoney(String outPowderMoney) {
        this.outPowderMoney = outPowderMoney;
    }

    public String getOutPowderCost() {
        return outPowderCost;
    }

    public void setOutPowderCost(String outPowderCost) {
        this.outPowderCost = outPowderCost;
    }

    public String getOutPowderPackage() {
        return outPowderPackage;
    }

    public void setOutPowderPackage(String outPowderPackage) {
        this.outPowderPackage = outPowderPackage;
    }

    public String getPatent() {
        return patent;
    }

    public void setPatent(String patent) {
        this.patent = patent;
    }

    public String getPatentCost() {
        return patentCost;
    }

    public void setPatentCost(String patentCost) {
        this.patentCost = patentCost;
    }

    public String getPatentMoney() {
        return patentMoney;
    }

    public void setPatentMoney(String patentMoney) {
        this.patentMoney = patentMoney;
    }

    public String getHerbalCost() {
        return herbalCost;
    }

    public void setHerbalCost(String herbalCost) {
        this.herbalCost = herbalCost;
    }

    public String getHerbalMoney() {
        return herbalMoney;
    }

    public void setHerbalMoney(String herbalMoney) {
        this.herbalMoney = herbalMoney;
    }

    public String getDecoctionCost() {
        return decoctionCost;
    }

    public void setDecoctionCost(String decoctionCost) {
        this.decoctionCost = decoctionCost;
    }

    public String getDecoctionMoney() {
        return decoctionMoney;
    }

    public void setDecoctionMoney(String decoctionMoney) {
        this.decoctionMoney = decoctionMoney;
    }

    public String getPowderCost() {
        return powderCost;
    }

    public void setPowderCost(String powderCost) {
        this.powderCost = powderCost;
    }

    public String getPowderMoney() {
        return powderMoney;
    }

    public void setPowderMoney(String powderMoney) {
        this.powderMoney = powderMoney;
    }

    public String getGiveDay() {
        return giveDay;
    }

    public void setGiveDay(String giveDay) {
        this.giveDay = giveDay;
    }

    public String getDecoction() {
        return decoction;
    }

    public void setDecoction(String decoction) {
        this.decoction = decoction;
    }

    public String getPowder() {
        return powder;
    }

    public void setPowder(String powder) {
        this.powder = powder;
    }

    public double getOldMoney() {
        return oldMoney;
    }

    public void setOldMoney(double oldMoney) {
        this.oldMoney = oldMoney;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Upper-case D variant of getdName over the same field; setDName and setdName are likewise
     * interchangeable.
     */
    public String getDName() {
        return dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public String getIllness() {
        return illness;
    }

    public void setIllness(String illness) {
        this.illness = illness;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * discount and discountMoney are separate fields with no computed link; setting one leaves the
     * other unchanged.
     */
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Reads the same dId as getdId; both int getters return 0 when nothing was set.
     */
    public int getDId() {
        return dId;
    }

    public void setDId(int dId) {
        this.dId = dId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public double getMedicineCost() {
        return medicineCost;
    }

    public void setMedicineCost(double medicineCost) {
        this.medicineCost = medicineCost;
    }

    /**
     * Lower-case variant over dId, interchangeable with getDId and setDId.
     */
    public int getdId() {
        return dId;
    }

    public void setdId(int dId) {
        this.dId = dId;
    }

    /**
     * detail is stored as a single string; this class does not parse it, and no DetailBean is
     * built from it here.
     */
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * paidMoney and unpayMoney are stored independently; nothing here keeps their sum equal to any
     * total such as medicineCost or oldMoney.
     */
    public double getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(double paidMoney) {
        this.paidMoney = paidMoney;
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



    /**
     * Static, so an instance has no hidden reference to an enclosing PriceDetailBean and
     * serializes on its own; it has its own copies of hospId and the powder counts, which are not
     * linked to the outer fields of the same names.
     */
    public static class DetailBean implements Serializable {
        /**
         * medicineName : 蕲蛇(酥炙)
         * buyPrice : 0.5
         * sales : 5.43
         * medMoney : 2.72
         * grams : 5.0
         */

        private String medicineName;
        /**
         * Only the first five fields appear in the sample above; every other field defaults to
         * zero or null when not set.
         */
        private double buyPrice;
        private double sales;
        private double medMoney;
        private double grams;
        private int msId;
        private int mhId;
        /**
         * Backs both getmId/setmId and getMId/setMId.
         */
        private int mId;
        private int hospId;
        private double actualSale;
        private double salePrice;
        private double medicineStock;
        /**
         * Per-line portion counts, separate from the record-level powderDay and powderMonth in the
         * enclosing class; changing one does not touch the other.
         */
        private double powderDay;   //每日份数
        private double powderMonth;   //每月份数

        private double outPowderDay;   //外治每日份数
        private double outPowderMonth;   //外治每月份数

        private String powderNum;//进销存冲剂份数
        private String powderPackage;        //包装份数
        /**
         * Spelled with a lower-case p, matching getOutpowderNum and setOutpowderNum; it is a
         * string, while outPowderDay and outPowderMonth are doubles.
         */
        private String outpowderNum;//外治份数
        /**
         * Plain text fields with no null handling; their getters may return null.
         */
        private String supplyName;//供应商
        private String tisane;//打印名称

        public String getTisane() {
            return tisane;
        }

        public void setTisane(String tisane) {
            this.tisane = tisane;
        }

        public double getOutPowderDay() {
            return outPowderDay;
        }

        public void setOutPowderDay(double outPowderDay) {
            this.outPowderDay = outPowderDay;
        }

        public double getOutPowderMonth() {
            return outPowderMonth;
        }

        public void setOutPowderMonth(double outPowderMonth) {
            this.outPowderMonth = outPowderMonth;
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

        /**
         * Lower-case m variant over mId; getMId returns the same value.
         */
        public int getmId() {
            return mId;
        }

        public void setmId(int mId) {
            this.mId = mId;
        }

        public String getPowderPackage() {
            return powderPackage;
        }

        public void setPowderPackage(String powderPackage) {
            this.powderPackage = powderPackage;
        }


        public String getOutpowderNum() {
            return outpowderNum;
        }

        public void setOutpowderNum(String outpowderNum) {
            this.outpowderNum = outpowderNum;
        }



        public String getPowderNum() {
            return powderNum;
        }

        public void setPowderNum(String powderNum) {
            this.powderNum = powderNum;
        }

        public String getSupplyName() {
            return supplyName;
        }

        public void setSupplyName(String supplyName) {
            this.supplyName = supplyName;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public double getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(double buyPrice) {
            this.buyPrice = buyPrice;
        }

        public double getSales() {
            return sales;
        }

        public void setSales(double sales) {
            this.sales = sales;
        }

        public double getMedMoney() {
            return medMoney;
        }

        public void setMedMoney(double medMoney) {
            this.medMoney = medMoney;
        }

        public double getGrams() {
            return grams;
        }

        public void setGrams(double grams) {
            this.grams = grams;
        }

        public double getMedicineStock() {
            return medicineStock;
        }

        public void setMedicineStock(double medicineStock) {
            this.medicineStock = medicineStock;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getMsId() {
            return msId;
        }

        public void setMsId(int msId) {
            this.msId = msId;
        }

        public int getMhId() {
            return mhId;
        }

        public void setMhId(int mhId) {
            this.mhId = mhId;
        }

        /**
         * Upper-case M variant of getmId over the same mId field.
         */
        public int getMId() {
            return mId;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public int getHospId() {
            return hospId;
        }

        public void setHospId(int hospId) {
            this.hospId = hospId;
        }

        /**
         * actualSale, salePrice and buyPrice are three independent doubles; nothing here derives
         * one from another.
         */
        public double getActualSale() {
            return actualSale;
        }

        public void setActualSale(double actualSale) {
            this.actualSale = actualSale;
        }
    }
}
