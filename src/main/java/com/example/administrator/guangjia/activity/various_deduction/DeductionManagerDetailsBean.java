package com.example.administrator.guangjia.activity.various_deduction;

import java.util.List;

/**
 * Deductions a manager made (教导处, 财务, 纪委 ...): who, amount, note, kind (116 is marked
 * specially by the lists) and when.
 */
public class DeductionManagerDetailsBean {
    private int code;
    private String msg;
    private List<InfoEntity> info;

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

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public static class InfoEntity {
        private String realName;
        private double deductMoney;
        private String deductions;
        private int type;
        private long createTime;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public double getDeductMoney() {
            return deductMoney;
        }

        public void setDeductMoney(double deductMoney) {
            this.deductMoney = deductMoney;
        }

        public String getDeductions() {
            return deductions;
        }

        public void setDeductions(String deductions) {
            this.deductions = deductions;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
