/*
 * A plain data holder for a three-level tree. The top object has a status pair, a top image with
 * its link and title, and a list of choice entries. Each entry has its own id, text, link and list
 * of fund records. Nothing is computed: every accessor only reads or stores a field. Callers fill
 * the tree through setters and walk down it through getFundsChoiceArray and then getFundsArray. No
 * field is checked, and unset fields keep Java defaults.
 */
package com.cyvolio.mojingou.bean;

import java.util.List;

public class FundsChoiceBean {

    /**
     * The status codes are raw ints with no named values. Both read 0 when never set, so a 0 looks
     * the same as a missing value.
     */
    private int result;
    private int errorCode;
    private String topImageLinkTitle;
    private String topImageLinkUrl;
    private String topImageUrl;

    /**
     * Holds the list reference it was given. It is null until setFundsChoiceArray is called, so
     * callers must check it before iterating.
     */
    private List<FundsChoiceArrayEntity> fundsChoiceArray;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getTopImageLinkUrl() {
        return topImageLinkUrl;
    }

    public void setTopImageLinkUrl(String topImageLinkUrl) {
        this.topImageLinkUrl = topImageLinkUrl;
    }

    public String getTopImageUrl() {
        return topImageUrl;
    }

    public void setTopImageUrl(String topImageUrl) {
        this.topImageUrl = topImageUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<FundsChoiceArrayEntity> getFundsChoiceArray() {
        return fundsChoiceArray;
    }

    public void setFundsChoiceArray(List<FundsChoiceArrayEntity> fundsChoiceArray) {
        this.fundsChoiceArray = fundsChoiceArray;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getTopImageLinkTitle() {
        return topImageLinkTitle;
    }

    public void setTopImageLinkTitle(String topImageLinkTitle) {
        this.topImageLinkTitle = topImageLinkTitle;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, and nulls print as null. The list prints through
        // List.toString, and FundsChoiceArrayEntity defines no toString, so its elements show
        // Object's default class-name-and-hash form.
        return "FundsChoiceBean{" +
                "result=" + result +
                ", errorCode=" + errorCode +
                ", topImageLinkTitle='" + topImageLinkTitle + '\'' +
                ", topImageLinkUrl='" + topImageLinkUrl + '\'' +
                ", topImageUrl='" + topImageUrl + '\'' +
                ", fundsChoiceArray=" + fundsChoiceArray +
                '}';
    }

    /**
     * A static nested class, so an entry can be built without an outer FundsChoiceBean instance.
     * Each entry is one choice group holding its own list of fund records.
     */
    public static class FundsChoiceArrayEntity {
        private int fundsChoiceId;
        private String fundsChoiceContent;
        /**
         * The field, getter and setter all keep the spelling Titel, so any code that refers to
         * them by name must use that spelling too.
         */
        private String fundsChoiceTitel;
        private String fundsChoiceUrl;

        /**
         * Null until set, like the outer list, and the getter hands back the same reference.
         */
        private List<FundsArrayEntity> fundsArray;

        public int getFundsChoiceId() {
            return fundsChoiceId;
        }

        public void setFundsChoiceId(int fundsChoiceId) {
            this.fundsChoiceId = fundsChoiceId;
        }

        public String getFundsChoiceContent() {
            return fundsChoiceContent;
        }

        public void setFundsChoiceContent(String fundsChoiceContent) {
            this.fundsChoiceContent = fundsChoiceContent;
        }

        public String getFundsChoiceTitel() {
            return fundsChoiceTitel;
        }

        public void setFundsChoiceTitel(String fundsChoiceTitel) {
            this.fundsChoiceTitel = fundsChoiceTitel;
        }

        public String getFundsChoiceUrl() {
            return fundsChoiceUrl;
        }

        public void setFundsChoiceUrl(String fundsChoiceUrl) {
            this.fundsChoiceUrl = fundsChoiceUrl;
        }

        public List<FundsArrayEntity> getFundsArray() {
            return fundsArray;
        }

        public void setFundsArray(List<FundsArrayEntity> fundsArray) {
            this.fundsArray = fundsArray;
        }

        /**
         * One fund record inside a choice group. It is also static nested, so it needs no
         * enclosing instance.
         */
        public static class FundsArrayEntity {
            private String fundCode;
            private String fundShortName;
            /**
             * fundType and profitType are bare ints with no constants or checks here, so any int
             * is accepted.
             */
            private int fundType;
            /**
             * Amounts and rates are stored as double, so a value such as 0.1 is held only
             * approximately, and sums of such values can drift in the last digits.
             */
            private double purchaseMinAmount;
            private String fundFullName;
            private int profitType;
            private double unitValue;
            private String fundDetailsUrl;
            /**
             * Separate from the outer bean's field of the same name, so setting one does not
             * change the other.
             */
            private String topImageLinkTitle;
            private double profitRate;

            public double getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(double profitRate) {
                this.profitRate = profitRate;
            }

            public String getFundCode() {
                return fundCode;
            }

            public void setFundCode(String fundCode) {
                this.fundCode = fundCode;
            }

            public String getFundShortName() {
                return fundShortName;
            }

            public void setFundShortName(String fundShortName) {
                this.fundShortName = fundShortName;
            }

            public int getFundType() {
                return fundType;
            }

            public void setFundType(int fundType) {
                this.fundType = fundType;
            }

            public double getPurchaseMinAmount() {
                return purchaseMinAmount;
            }

            public void setPurchaseMinAmount(double purchaseMinAmount) {
                this.purchaseMinAmount = purchaseMinAmount;
            }

            public String getFundFullName() {
                return fundFullName;
            }

            public void setFundFullName(String fundFullName) {
                this.fundFullName = fundFullName;
            }

            public int getProfitType() {
                return profitType;
            }

            public void setProfitType(int profitType) {
                this.profitType = profitType;
            }

            public double getUnitValue() {
                return unitValue;
            }

            public void setUnitValue(double unitValue) {
                this.unitValue = unitValue;
            }

            public String getFundDetailsUrl() {
                return fundDetailsUrl;
            }

            public void setFundDetailsUrl(String fundDetailsUrl) {
                this.fundDetailsUrl = fundDetailsUrl;
            }

            public String getTopImageLinkTitle() {
                return topImageLinkTitle;
            }

            public void setTopImageLinkTitle(String topImageLinkTitle) {
                this.topImageLinkTitle = topImageLinkTitle;
            }
        }
    }
}
