package com.galritor.guofusupplier.view.entity.mine;

public class BeenEvaluateEntity {
    private String id;
    private String appraisee;
    private String materialTypeName;
    private String cargoWeight;
    private String carId;
    private String time;
    private String content;
    private String evaluator;
    private String serviceAttitude;
    private String cargoSafety;
    private String transportSpeed;
    private String workStandard;
    private int evaluateType;
    private int isAnonymous;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAppraisee() { return appraisee; }
    public void setAppraisee(String appraisee) { this.appraisee = appraisee; }
    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public String getCargoWeight() { return cargoWeight; }
    public void setCargoWeight(String cargoWeight) { this.cargoWeight = cargoWeight; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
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
