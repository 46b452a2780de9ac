/*
 * Counts of unevaluated and evaluated orders, kept as strings, so they can be shown as they are
 * but must be parsed for arithmetic.
 */
package com.galritor.guofusupplier.view.entity.mine;

public class EvaluateNumEntity {
    private String noEvaluateNum;
    private String yesEvaluateNum;

    public String getNoEvaluateNum() { return noEvaluateNum; }
    public void setNoEvaluateNum(String noEvaluateNum) { this.noEvaluateNum = noEvaluateNum; }
    public String getYesEvaluateNum() { return yesEvaluateNum; }
    public void setYesEvaluateNum(String yesEvaluateNum) { this.yesEvaluateNum = yesEvaluateNum; }
}
