package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One person's file (人员档案): code 1 means success, info holds the record.
 * Passed between screens as a Serializable extra.
 */
public class A_personal implements Serializable {
    private int code;
    private InfoBean info;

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

    public static class InfoBean implements Serializable {
        private String realName;
        /** 常用名 */
        private String commonName;
        /** 0 男 / 1 女（下标） */
        private int sex;
        private int age;
        /** 生日（毫秒） */
        private long birthday;
        private String idCard;
        private String phoneNo;
        private String province;
        private String city;
        private String area;
        /** 籍贯省 */
        private String priorProvince;
        /** 籍贯市 */
        private String priorCity;
        private String bankName;
        private String bankCard;
        private String departName;
        private String teamName;
        /** 工作位置 */
        private String locatName;
        /** 职位 */
        private String pName;
        /** 级别（从 1 开始） */
        private int userGrade;
        /** 学历 */
        private String eName;
        /** 专业 */
        private String sName;
        /** 婚姻状况 */
        private String mName;
        /** 招聘渠道 */
        private String rName;
        private int height;
        private int weight;
        /** 编号 */
        private int number;
        /** 面试印象 */
        private String impression;
        /** 面试官 */
        private String interviewer;
        private String supplement;
        /** 入职时间（毫秒） */
        private long entryDate;
        /** 创建时间（毫秒） */
        private long createTime;
        private String headImage;
        /** 全身照 */
        private String bodyImg;
        private String cardFront;
        private String cardBack;
        /** 简历图片 */
        private List<String> resumes;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCommonName() {
            return commonName;
        }

        public void setCommonName(String commonName) {
            this.commonName = commonName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPriorProvince() {
            return priorProvince;
        }

        public void setPriorProvince(String priorProvince) {
            this.priorProvince = priorProvince;
        }

        public String getPriorCity() {
            return priorCity;
        }

        public void setPriorCity(String priorCity) {
            this.priorCity = priorCity;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getLocatName() {
            return locatName;
        }

        public void setLocatName(String locatName) {
            this.locatName = locatName;
        }

        public String getpName() {
            return pName;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }

        public String getEName() {
            return eName;
        }

        public void setEName(String eName) {
            this.eName = eName;
        }

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public String getMName() {
            return mName;
        }

        public void setMName(String mName) {
            this.mName = mName;
        }

        public String getRName() {
            return rName;
        }

        public void setRName(String rName) {
            this.rName = rName;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getImpression() {
            return impression;
        }

        public void setImpression(String impression) {
            this.impression = impression;
        }

        public String getInterviewer() {
            return interviewer;
        }

        public void setInterviewer(String interviewer) {
            this.interviewer = interviewer;
        }

        public String getSupplement() {
            return supplement;
        }

        public void setSupplement(String supplement) {
            this.supplement = supplement;
        }

        public long getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(long entryDate) {
            this.entryDate = entryDate;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getBodyImg() {
            return bodyImg;
        }

        public void setBodyImg(String bodyImg) {
            this.bodyImg = bodyImg;
        }

        public String getCardFront() {
            return cardFront;
        }

        public void setCardFront(String cardFront) {
            this.cardFront = cardFront;
        }

        public String getCardBack() {
            return cardBack;
        }

        public void setCardBack(String cardBack) {
            this.cardBack = cardBack;
        }

        public List<String> getResumes() {
            return resumes;
        }

        public void setResumes(List<String> resumes) {
            this.resumes = resumes;
        }
    }
}
