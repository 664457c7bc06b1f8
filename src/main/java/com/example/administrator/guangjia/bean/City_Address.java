package com.example.administrator.guangjia.bean;

import java.util.List;

/**
 * One province of the bundled address list (assets/address.txt): its cities, each with its
 * counties.
 */
public class City_Address {
    private String areaName;
    private List<CitiesBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public static class CitiesBean {
        private String areaName;
        private List<countryBean> counties;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<countryBean> getCounties() {
            return counties;
        }

        public void setCounties(List<countryBean> counties) {
            this.counties = counties;
        }
    }

    public static class countryBean {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
