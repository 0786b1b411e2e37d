// Stand-in for the ADSuyi ad SDK: the init config and its builder.
package cn.zalretro.adsuyi.config;

public class ADSuyiInitConfig {
    private final String appId;
    private final boolean debug;
    private final boolean agreePrivacyStrategy;
    private final boolean filterThirdQuestion;
    private final boolean canUseOaid;

    private ADSuyiInitConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
        agreePrivacyStrategy = builder.agreePrivacyStrategy;
        filterThirdQuestion = builder.filterThirdQuestion;
        canUseOaid = builder.canUseOaid;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private boolean agreePrivacyStrategy;
        private boolean filterThirdQuestion;
        private boolean canUseOaid;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean agreePrivacyStrategy) {
            this.agreePrivacyStrategy = agreePrivacyStrategy;
            return this;
        }

        public Builder filterThirdQuestion(boolean filterThirdQuestion) {
            this.filterThirdQuestion = filterThirdQuestion;
            return this;
        }

        public Builder isCanUseOaid(boolean canUseOaid) {
            this.canUseOaid = canUseOaid;
            return this;
        }

        public ADSuyiInitConfig build() {
            return new ADSuyiInitConfig(this);
        }
    }
}
