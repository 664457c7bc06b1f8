package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 提现申请列表；界面从 info 数组取出 InfoEntity
 */
public class Persona implements Serializable {
    private List<InfoEntity> info;

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    /**
     * 一条提现申请；作为 Serializable 交给 PersonAchieveActivity2
     */
    public static class InfoEntity implements Serializable {
        private int sdId;
        private int memberId;
        private int memberInfoId;
        private String realName;
        private String headImage;
        private double money;
        private long createTime;
        /** 审核人 */
        private String auditor;

        public int getSdId() {
            return sdId;
        }

        public void setSdId(int sdId) {
            this.sdId = sdId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getMemberInfoId() {
            return memberInfoId;
        }

        public void setMemberInfoId(int memberInfoId) {
            this.memberInfoId = memberInfoId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }
    }
}
