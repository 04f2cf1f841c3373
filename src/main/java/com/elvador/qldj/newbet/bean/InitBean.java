/*
 * Describes a response with an int code and an Init block of app settings. Init holds mostly
 * strings: addresses, text blocks, upgrade details and a betting range. It also holds three int
 * switches, h5Switch, upgradeType and forecastSwitch, plus a LaunchPic object. LaunchPic is
 * declared at the InitBean level, not inside Init, and unlike the other classes it keeps its
 * fields private, so it is read only through its accessors. Values are stored as received; nothing
 * here validates or converts them.
 */
package com.elvador.qldj.newbet.bean;

public class InitBean {

    /**
     * Plain int; nothing in this class interprets it.
     */
    public int code;
    /**
     * Null until set, so callers chaining getData().getX() need to handle an absent block.
     */
    public Init data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Init getData() {
        return data;
    }

    public void setData(Init data) {
        this.data = data;
    }

    /**
     * Non-static inner class of InitBean, so creating one by hand needs an outer instance.
     */
    public class Init{
        public String getDomainUrls() {
            return domainUrls;
        }

        public void setDomainUrls(String domainUrls) {
            this.domainUrls = domainUrls;
        }

        public String domainUrls;

        public String getNewsDownLoadImg() {
            return newsDownLoadImg;
        }

        public void setNewsDownLoadImg(String newsDownLoadImg) {
            this.newsDownLoadImg = newsDownLoadImg;
        }

        public String getNewsDownLoadUrl() {
            return newsDownLoadUrl;
        }

        public void setNewsDownLoadUrl(String newsDownLoadUrl) {
            this.newsDownLoadUrl = newsDownLoadUrl;
        }

        public String getNewsDownLoadSwitch() {
            return newsDownLoadSwitch;
        }

        public void setNewsDownLoadSwitch(String newsDownLoadSwitch) {
            this.newsDownLoadSwitch = newsDownLoadSwitch;
        }

        public String newsDownLoadImg;
        public String newsDownLoadUrl;
        /**
         * This switch is a String while h5Switch and forecastSwitch are ints, so a test on it
         * compares text, for example "1" rather than 1.
         */
        public String newsDownLoadSwitch;

        public LaunchPic getLaunchPic() {
            return launchPic;
        }

        public void setLaunchPic(LaunchPic launchPic) {
            this.launchPic = launchPic;
        }

        /**
         * The type resolves to InitBean.LaunchPic, the sibling class below, not to a class inside
         * Init.
         */
        public LaunchPic launchPic;

        public String getIndexUrl() {
            return indexUrl;
        }

        public void setIndexUrl(String indexUrl) {
            this.indexUrl = indexUrl;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }

        public int getH5Switch() {
            return h5Switch;
        }

        public void setH5Switch(int h5Switch) {
            this.h5Switch = h5Switch;
        }

        public String getAgentDetail() {
            return agentDetail;
        }

        public void setAgentDetail(String agentDetail) {
            this.agentDetail = agentDetail;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public String getPlayRules() {
            return playRules;
        }

        public void setPlayRules(String playRules) {
            this.playRules = playRules;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public void setUpgradeUrl(String upgradeUrl) {
            this.upgradeUrl = upgradeUrl;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getCustomerService() {
            return customerService;
        }

        public void setCustomerService(String customerService) {
            this.customerService = customerService;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public String getUpgradeVersion() {
            return upgradeVersion;
        }

        public void setUpgradeVersion(String upgradeVersion) {
            this.upgradeVersion = upgradeVersion;
        }

        public String getAbout() {
            return about;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public String getUpgradeDesc() {
            return upgradeDesc;
        }

        public void setUpgradeDesc(String upgradeDesc) {
            this.upgradeDesc = upgradeDesc;
        }

        public String getBettingRange() {
            return bettingRange;
        }

        public void setBettingRange(String bettingRange) {
            this.bettingRange = bettingRange;
        }

        public int getForecastSwitch() {
            return forecastSwitch;
        }

        public void setForecastSwitch(int forecastSwitch) {
            this.forecastSwitch = forecastSwitch;
        }

        public String indexUrl;//跳转网址
        public String androidUrl;//apk下载地址
        public int h5Switch;//是否启用h5

        public String agentDetail;//代理方案

        public String agent;//代理文字介绍
        public String recommend;//推荐文字介绍
        public String playRules;//玩法规则
        public String upgradeUrl;
        public String activity;
        public String customerService;
        /**
         * Int while upgradeVersion is a String; nothing here relates the two.
         */
        public int upgradeType;

        public String upgradeVersion;
        public String about;
        public String upgradeDesc;
        /**
         * Kept as one string; it is not split or parsed into bounds here.
         */
        public String bettingRange;
        /**
         * Int switch stored as given; no value is checked here.
         */
        public int forecastSwitch;

    }

    /**
     * Nested in InitBean rather than Init; because its fields are private, all access goes through
     * the getters and setters above them.
     */
    public class LaunchPic{
        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        /**
         * Private, unlike the public fields elsewhere in this file, so reads go through getPicUrl
         * and the other accessors.
         */
        private String picUrl;
        private String name;
        private String targetType;
        private String id;
        private String targetUrl;

    }
}
