package com.example.administrator.guangjia.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Base choice lists of the patient form (UrlUtil.getBaseData): diseases, sources, educations,
 * works, marriages and patient relations, each with the id the form posts (dId, sId, eId, wId,
 * mId, prId) and its name. toString gives the JSON, which the forms cache and hand to
 * ChooseIllActivity.
 */
public class BaseInfoBean {
    private int code;
    private String msg;
    private List<DiseasesBean> diseases;
    private List<SourcesBean> sources;
    private List<EducationsBean> educations;
    private List<WorksBean> works;
    private List<MarriagesBean> marriages;
    private List<PatRelationsBean> patRelations;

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

    public List<DiseasesBean> getDiseases() {
        return diseases;
    }

    public void setDiseases(List<DiseasesBean> diseases) {
        this.diseases = diseases;
    }

    public List<SourcesBean> getSources() {
        return sources;
    }

    public void setSources(List<SourcesBean> sources) {
        this.sources = sources;
    }

    public List<EducationsBean> getEducations() {
        return educations;
    }

    public void setEducations(List<EducationsBean> educations) {
        this.educations = educations;
    }

    public List<WorksBean> getWorks() {
        return works;
    }

    public void setWorks(List<WorksBean> works) {
        this.works = works;
    }

    public List<MarriagesBean> getMarriages() {
        return marriages;
    }

    public void setMarriages(List<MarriagesBean> marriages) {
        this.marriages = marriages;
    }

    public List<PatRelationsBean> getPatRelations() {
        return patRelations;
    }

    public void setPatRelations(List<PatRelationsBean> patRelations) {
        this.patRelations = patRelations;
    }

    public static class DiseasesBean {
        private int dId;
        private String dName;

        public int getDId() {
            return dId;
        }

        public void setDId(int dId) {
            this.dId = dId;
        }

        public String getDName() {
            return dName;
        }

        public void setDName(String dName) {
            this.dName = dName;
        }
    }

    public static class SourcesBean {
        private int sId;
        private String sName;

        public int getSId() {
            return sId;
        }

        public void setSId(int sId) {
            this.sId = sId;
        }

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }
    }

    public static class EducationsBean {
        private int eId;
        private String eName;

        public int getEId() {
            return eId;
        }

        public void setEId(int eId) {
            this.eId = eId;
        }

        public String getEName() {
            return eName;
        }

        public void setEName(String eName) {
            this.eName = eName;
        }
    }

    public static class WorksBean {
        private int wId;
        private String wName;

        public int getWId() {
            return wId;
        }

        public void setWId(int wId) {
            this.wId = wId;
        }

        public String getWName() {
            return wName;
        }

        public void setWName(String wName) {
            this.wName = wName;
        }
    }

    public static class MarriagesBean {
        private int mId;
        private String mName;

        public int getMId() {
            return mId;
        }

        public void setMId(int mId) {
            this.mId = mId;
        }

        public String getMName() {
            return mName;
        }

        public void setMName(String mName) {
            this.mName = mName;
        }
    }

    public static class PatRelationsBean {
        private int prId;
        private String prName;

        public int getPrId() {
            return prId;
        }

        public void setPrId(int prId) {
            this.prId = prId;
        }

        public String getPrName() {
            return prName;
        }

        public void setPrName(String prName) {
            this.prName = prName;
        }
    }

    /**
     * The bean as JSON; callers cache this text and parse it back with JsonUtil.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
