/*
 * Gson target for one drill's details; DataBean is the data part of the BaseBean wrapper and has
 * only getters, so it is filled by parsing alone.
 */
package com.prirerel.baseplatform.bean;

/** 应急演练详情 (Gson); picture/video 为逗号分隔的服务器相对路径. */
public class EmergencyDrillDetailsBean extends BaseBean<EmergencyDrillDetailsBean.DataBean> {

    public static class DataBean {

        private String organizationalUnit;
        private String exerciseName;
        private String exercisePlace;
        private String exerciseFormName;
        private String exerciseLevel;
        /**
         * Both counts are ints; a missing key leaves 0, the same as a real zero.
         */
        private int exerciseSession;
        private int number;
        private String exerciseTime;
        private String associatedOreName;
        /**
         * Each entry is a server-relative path, so a full address needs the server base put in
         * front; the field is null when the key is absent.
         */
        private String picture;
        private String video;

        public String getOrganizationalUnit() { return organizationalUnit; }

        public String getExerciseName() { return exerciseName; }

        public String getExercisePlace() { return exercisePlace; }

        public String getExerciseFormName() { return exerciseFormName; }

        public String getExerciseLevel() { return exerciseLevel; }

        public int getExerciseSession() { return exerciseSession; }

        public int getNumber() { return number; }

        public String getExerciseTime() { return exerciseTime; }

        public String getAssociatedOreName() { return associatedOreName; }

        public String getPicture() { return picture; }

        public String getVideo() { return video; }
    }
}
