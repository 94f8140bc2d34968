/*
 * Parses one training/publicity record's details. DataBean has only getters and is not
 * Serializable, so screens read its values directly rather than passing the object on.
 */
package com.prirerel.baseplatform.bean;

/** 培训宣传详情 (Gson); picture/video 为逗号分隔的服务器相对路径. */
public class TrainingPublicityDetailBean extends BaseBean<TrainingPublicityDetailBean.DataBean> {

    public static class DataBean {

        private String organizationalUnit;
        private String trainingName;
        private String trainingVenue;
        private String trainingFormName;
        private String trainingSession;
        /**
         * An int, so an absent field reads as 0 rather than null.
         */
        private int number;
        private String material;
        private String remark;
        /**
         * Kept as server text; nothing here parses it as a date.
         */
        private String saveTime;
        /**
         * Null when the server sends no pictures; each comma-separated piece names one picture.
         */
        private String picture;
        private String video;

        public String getOrganizationalUnit() { return organizationalUnit; }

        public String getTrainingName() { return trainingName; }

        public String getTrainingVenue() { return trainingVenue; }

        public String getTrainingFormName() { return trainingFormName; }

        public String getTrainingSession() { return trainingSession; }

        public int getNumber() { return number; }

        public String getMaterial() { return material; }

        public String getRemark() { return remark; }

        public String getSaveTime() { return saveTime; }

        public String getPicture() { return picture; }

        public String getVideo() { return video; }
    }
}
