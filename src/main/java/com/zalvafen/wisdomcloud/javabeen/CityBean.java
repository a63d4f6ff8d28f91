/*
 * Holds a city list as groups of cities, each city with a name and an int id. The nesting of the
 * classes follows the reply: the top-level list of groups, then each group's list of cities. The
 * members are plain accessors.
 */
package com.zalvafen.wisdomcloud.javabeen;

import java.util.List;

/**
 * City list: allcity groups, each with its cities (name and cityid).
 */
public class CityBean {
    /**
     * Null until set; an empty reply gives null rather than an empty list.
     */
    private List<AllcityBean> allcity;

    public void setAllcity(List<AllcityBean> allcity) {
        this.allcity = allcity;
    }

    public List<AllcityBean> getAllcity() {
        return allcity;
    }

    public static class AllcityBean {
        private List<CitiesBean> cities;

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {
            private String name;
            /**
             * An int, so a missing id reads as 0.
             */
            private int cityid;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setCityid(int cityid) {
                this.cityid = cityid;
            }

            public int getCityid() {
                return cityid;
            }
        }
    }
}
