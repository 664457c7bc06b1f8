/*
 * Holds one detail-query response: a result code and message at the top, plus a nested record
 * whose fields are written and read only through plain getters and setters. Nothing here
 * validates, converts or computes a value, so every field returns exactly what was last set. Unset
 * numbers read as 0 and unset strings read as null. The two toString methods chain, so printing
 * the outer object also prints the whole nested record on one line.
 */
package com.example.administrator.guangjia.bean;

//汇总日记详情
public class HZdetailInfo {

    /**
     * msg : 查询成功
     * code : 0
     * info : {"createTime":0,"content":null,"qq":null,"sex":"女","wx":null,"patientName":null,"image":null,"sickTimes":null,"wName":"个人日报","image3":null,"eName":null,"wCreateTime":1506823140000,"sName":null,"realName":"测试","mId":0,"weight":0,"userName":null,"image2":null,"patientPhone":null,"sId":0,"intention":null,"wId":9,"wsId":2}
     */

    private int code;

    /**
     * Stays null unless it is assigned, so a chain such as getInfo().getCity() needs a null check
     * on getInfo() first.
     */
    private InfoBean info;

    /**
     * Static nested class, so it can be created without an outer instance. Each field has one
     * getter and one setter, and neither checks or copies its argument.
     */
    public static class InfoBean {
        private int dealDays;
        private int patientId;
        private String city;
        /**
         * prId, dId, eId, mId, sId and wId are plain ints, like patientId above. An id that was
         * never set therefore reads 0 and cannot be told apart from a real id of 0.
         */
        private int prId;
        private String sickness;
        private String wName;
        private String province;
        private int dId;
        private String email;
        /**
         * height holds whole numbers only. weight below is a double and keeps a fraction such as
         * 62.5, so the two need different formatting when shown.
         */
        private int height;
        private String qq;
        private String area;
        private int eId;
        private String wx;
        private String patientName;
        private String image;
        /**
         * sickTimes is a String rather than a number, so any text is kept as given and has to be
         * parsed before any arithmetic.
         */
        private String sickTimes;
        private String image3;
        private String eName;
        private String treatHistory;
        private String emergencyContact;
        private String prName;
        private String sName;
        /**
         * sex is free text with no check on its value. The sample in the class comment carries a
         * single character here, but nothing enforces that.
         */
        private String sex;
        private int mId;
        private String dName;
        /**
         * weight is a double, so an unset weight prints as 0.0 in toString, while unset int fields
         * print as 0.
         */
        private double weight;
        private String userName;
        private String image2;
        private String patientPhone;
        private int sId;
        /**
         * intention is free text, while the level field just below it is an int. The two are set
         * independently and nothing keeps them consistent.
         */
        private String intention;
        private String realName;
        private int wId;
        /**
         * createTime is a long, so 13-digit values like 1506823140000 from the class comment's
         * sample fit. An int tops out at 2147483647.
         */
        private long createTime;
        private String supplement;
        private String detailAddress;
        private String mName;
        /**
         * 意向等级
         */
        private int level;

        /**
         * age is an int with no range check, stored independently of every other field, and reads
         * 0 when unset.
         */
        private int age;
        /**
         * status is free text. Nothing restricts which strings may be stored.
         */
        private String status;
        /**
         * 是否被收藏 1收藏
         */
        private int isCollect;


        /**
         * Builds a brace-wrapped list of name=value pairs. Strings are wrapped in single quotes
         * and numbers are not: a city of X gives city='X', a null city gives city='null', and an
         * unset weight gives weight=0.0. It covers every field except level and isCollect, so
         * values in those two never appear in the text.
         */
        @Override
        public String toString() {
            // Plain string concatenation, so null fields print as null instead of throwing. A
            // newly added field shows up here only if it is appended to this chain by hand.
            return "{" +
                    "dealDays=" + dealDays +
                    ", patientId=" + patientId +
                    ", city='" + city + '\'' +
                    ", prId=" + prId +
                    ", sickness='" + sickness + '\'' +
                    ", wName='" + wName + '\'' +
                    ", province='" + province + '\'' +
                    ", dId=" + dId +
                    ", email='" + email + '\'' +
                    ", height=" + height +
                    ", qq='" + qq + '\'' +
                    ", area='" + area + '\'' +
                    ", eId=" + eId +
                    ", wx='" + wx + '\'' +
                    ", patientName='" + patientName + '\'' +
                    ", image='" + image + '\'' +
                    ", sickTimes='" + sickTimes + '\'' +
                    ", image3='" + image3 + '\'' +
                    ", eName='" + eName + '\'' +
                    ", treatHistory='" + treatHistory + '\'' +
                    ", emergencyContact='" + emergencyContact + '\'' +
                    ", prName='" + prName + '\'' +
                    ", sName='" + sName + '\'' +
                    ", sex='" + sex + '\'' +
                    ", mId=" + mId +
                    ", dName='" + dName + '\'' +
                    ", weight=" + weight +
                    ", userName='" + userName + '\'' +
                    ", image2='" + image2 + '\'' +
                    ", patientPhone='" + patientPhone + '\'' +
                    ", sId=" + sId +
                    ", intention='" + intention + '\'' +
                    ", realName='" + realName + '\'' +
                    ", wId=" + wId +
                    ", createTime=" + createTime +
                    ", supplement='" + supplement + '\'' +
                    ", detailAddress='" + detailAddress + '\'' +
                    ", mName='" + mName + '\'' +
                    ", age=" + age +
                    ", status='" + status + '\'' +
                    '}';
        }

        public int getDealDays() {
            return dealDays;
        }

        public void setDealDays(int dealDays) {
            this.dealDays = dealDays;
        }

        public int getPatientId() {
            return patientId;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getPrId() {
            return prId;
        }

        public void setPrId(int prId) {
            this.prId = prId;
        }

        public String getSickness() {
            return sickness;
        }

        public void setSickness(String sickness) {
            this.sickness = sickness;
        }

        /**
         * Several accessors keep the field's lowercase second letter as it stands (getwName,
         * getdId, geteId, getsName, getmId, getdName, getsId, getwId, getmName, geteName).
         * Renaming any of them changes a public method name that callers depend on.
         */
        public String getwName() {
            return wName;
        }

        public void setwName(String wName) {
            this.wName = wName;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getdId() {
            return dId;
        }

        public void setdId(int dId) {
            this.dId = dId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int geteId() {
            return eId;
        }

        public void seteId(int eId) {
            this.eId = eId;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getWx() {
            return wx;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public String getSickTimes() {
            return sickTimes;
        }

        public void setSickTimes(String sickTimes) {
            this.sickTimes = sickTimes;
        }

        public String geteName() {
            return eName;
        }

        public void seteName(String eName) {
            this.eName = eName;
        }

        public String getTreatHistory() {
            return treatHistory;
        }

        public void setTreatHistory(String treatHistory) {
            this.treatHistory = treatHistory;
        }

        public String getEmergencyContact() {
            return emergencyContact;
        }

        public void setEmergencyContact(String emergencyContact) {
            this.emergencyContact = emergencyContact;
        }

        public String getPrName() {
            return prName;
        }

        public void setPrName(String prName) {
            this.prName = prName;
        }

        public String getsName() {
            return sName;
        }

        public void setsName(String sName) {
            this.sName = sName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getmId() {
            return mId;
        }

        public void setmId(int mId) {
            this.mId = mId;
        }

        /**
         * Returns the stored double untouched, so an unset weight reads 0.0 and no unit conversion
         * happens here.
         */
        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getdName() {
            return dName;
        }

        public void setdName(String dName) {
            this.dName = dName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getPatientPhone() {
            return patientPhone;
        }

        public void setPatientPhone(String patientPhone) {
            this.patientPhone = patientPhone;
        }

        public int getsId() {
            return sId;
        }

        public void setsId(int sId) {
            this.sId = sId;
        }

        public String getIntention() {
            return intention;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * Returns the raw long as set. No conversion to a date or time zone happens in this class.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getwId() {
            return wId;
        }

        public void setwId(int wId) {
            this.wId = wId;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        /**
         * Returns the raw int. The field's comment documents only the value 1, so a bean never set
         * reads 0, and so does any other value that was stored.
         */
        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        /**
         * No clamping: any int stored by setLevel, including a negative one, comes back unchanged.
         */
        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        /**
         * Returns whatever string was last stored, possibly null.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }



    /**
     * Prints msg, code and info. The info part goes through InfoBean.toString, so its braces nest
     * inside these, and a null info prints as info=null.
     */
    @Override
    public String toString() {
        return "{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", info=" + info +
                '}';
    }

    /**
     * msg is declared at the bottom of the class, but in Java field order does not affect access,
     * so this behaves like the other getters.
     */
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
     * Null until set. Field placement after the methods has no effect on initialization, since it
     * has no initializer.
     */
    private String msg;






}
