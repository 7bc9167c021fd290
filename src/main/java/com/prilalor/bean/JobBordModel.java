/*
 * Gson shape of the job board reply. Each Data holds a job_title and a list of placeholder and
 * value options. Gson fills the private fields through reflection, so the class offers only
 * getters.
 */
package com.prilalor.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobBordModel {

    @SerializedName("data")
    private List<Data> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status_code")
    private Integer statusCode;

    public List<Data> getData() {
        return data;
    }

    /**
     * This is a boxed Integer, so it is null when the reply has no status_code.
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    public static class Data {

        @SerializedName("job_title")
        private String jobTitle;
        @SerializedName("option")
        private List<Option> option;

        public String getJobTitle() {
            return jobTitle;
        }

        public List<Option> getOption() {
            return option;
        }

        /**
         * CustomExpandableListAdapter renders each Option as a single line.
         */
        public static class Option {

            @SerializedName("placeholder")
            private String placeholder;
            @SerializedName("value")
            private String value;

            public String getPlaceholder() {
                return placeholder;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
