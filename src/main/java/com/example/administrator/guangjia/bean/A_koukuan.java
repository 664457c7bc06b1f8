package com.example.administrator.guangjia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * List answer for deduction items, expense projects, reimbursement units and team changes:
 * code 1 means success, info holds the rows.
 */
public class A_koukuan {
    private int code;
    private String msg;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        /** 扣款项目 id */
        private int itemId;
        /** 扣款项目名称 */
        private String itemName;
        /** 金额 */
        private double amount;
        /** 类型 / 报销状态 */
        private int type;
        /** 子类型 */
        private String sType;
        /** 父类型 */
        private String ptype;
        private int bdId;
        /** 报销单位 id */
        private int reimburseUnitId;
        /** 报销单位名称 */
        private String unitName;
        private String realName;
        private String detail;
        /** 创建时间（毫秒） */
        private long createTime;
        private int infoId;
        private int isDel;
        private String teamName;
        private String headImage;
        private String departManagerName;
        /** 入职时间（毫秒） */
        private long entryDate;

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getsType() {
            return sType;
        }

        public void setsType(String sType) {
            this.sType = sType;
        }

        public String getPtype() {
            return ptype;
        }

        public void setPtype(String ptype) {
            this.ptype = ptype;
        }

        public int getBdId() {
            return bdId;
        }

        public void setBdId(int bdId) {
            this.bdId = bdId;
        }

        public int getReimburseUnitId() {
            return reimburseUnitId;
        }

        public void setReimburseUnitId(int reimburseUnitId) {
            this.reimburseUnitId = reimburseUnitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getDepartManagerName() {
            return departManagerName;
        }

        public void setDepartManagerName(String departManagerName) {
            this.departManagerName = departManagerName;
        }

        public long getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(long entryDate) {
            this.entryDate = entryDate;
        }

        /** The text a picker shows for this row. */
        @Override
        public String toString() {
            return itemName;
        }
    }
}
