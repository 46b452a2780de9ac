/*
 * Adds the evaluation to the inherited order row: content, evaluator, four rated aspects as
 * strings, an int evaluateType and an int isAnonymous flag.
 */
package com.galritor.guofusupplier.view.entity.mine;

/** An evaluated order: the order row of the unvalued list with its evaluation. */
public class BeenEvaluateEntity extends UnvaluedListEntity {
    private String content;
    private String evaluator;
    /**
     * The four aspect ratings are strings, so they must be parsed before they can be compared or
     * summed.
     */
    private String serviceAttitude;
    private String cargoSafety;
    private String transportSpeed;
    private String workStandard;
    private int evaluateType;
    /**
     * isAnonymous is an int rather than a boolean, and it is 0 when never set.
     */
    private int isAnonymous;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getEvaluator() { return evaluator; }
    public void setEvaluator(String evaluator) { this.evaluator = evaluator; }
    public String getServiceAttitude() { return serviceAttitude; }
    public void setServiceAttitude(String serviceAttitude) { this.serviceAttitude = serviceAttitude; }
    public String getCargoSafety() { return cargoSafety; }
    public void setCargoSafety(String cargoSafety) { this.cargoSafety = cargoSafety; }
    public String getTransportSpeed() { return transportSpeed; }
    public void setTransportSpeed(String transportSpeed) { this.transportSpeed = transportSpeed; }
    public String getWorkStandard() { return workStandard; }
    public void setWorkStandard(String workStandard) { this.workStandard = workStandard; }
    public int getEvaluateType() { return evaluateType; }
    public void setEvaluateType(int evaluateType) { this.evaluateType = evaluateType; }
    public int getIsAnonymous() { return isAnonymous; }
    public void setIsAnonymous(int isAnonymous) { this.isAnonymous = isAnonymous; }
}
