/*
 * Holds the full record of one order. It covers ids, an int type, material and cargo details,
 * driver and vehicle details, photo fields, the mill and supplier, bank details, yard and location
 * fields, logistics, and one nested bean of inspection and payment figures. Every value is written
 * and read through plain accessors with no checks. Nearly all values are Strings, so callers do
 * any parsing or arithmetic themselves, and each field may be null until set. The nested
 * ExamineCargoDto1Bean is a separate object that must be null-checked before it is read.
 */
package com.galritor.guofusupplier.view.entity.order;

public class OrderDetailEntity {
    /**
     * The three ids are independent Strings, and nothing here checks that they refer to the same
     * order.
     */
    private String orderId;
    private String supplyId;
    private String waybillId;
    /**
     * indentType is an int and reads 0 when never set, so 0 cannot mark a missing value.
     */
    private int indentType;
    private String materialTypeName;
    private String materialTypeModel;
    private String materialTypeDescription;
    /**
     * cargoWeight, distance and transportationCost are Strings. Totals or unit rates need parsing,
     * which fails on null or non-numeric text.
     */
    private String cargoWeight;
    private String distance;
    private String transportationCost;
    private String transportationDate;
    /**
     * The driver fields are kept apart from the nested bean's driverName. The two copies are not
     * synchronized, so setting one leaves the other unchanged.
     */
    private String driverId;
    private String driverName;
    private String driverPhone;
    /**
     * The vehicle fields are plain Strings, and carLength is not a number here.
     */
    private String carId;
    private String carType;
    private String carLength;
    private String headImg;
    /**
     * Each photo field holds a String value with no format check, and any of them may be null or
     * empty.
     */
    private String carFrontPhoto;
    private String cargoPhoto;
    private String accessPhoto;
    private String balancePhoto;
    private String appearPhoto;
    private String contractImage;
    private String steelMillName;
    private String oneSupplierName;
    private String address;
    /**
     * The bank name and card are Strings, while twoBankcardId is an int that defaults to 0. The
     * three are set independently.
     */
    private String bankName;
    private String bankCard;
    private int twoBankcardId;
    private String goodsYardCityId;
    /**
     * The Adress spelling in these names carries into their getters and setters, so callers must
     * use the names exactly as written.
     */
    private String goodsYardAdress;
    private String goodsYardAreaId;
    private String goodsYardAreaName;
    /**
     * provinceName and particularAdress sit alongside the yard fields but are set separately.
     * Nothing keeps the yard and address fields consistent with each other.
     */
    private String provinceName;
    private String particularAdress;
    /**
     * The logistics id and name are separate Strings that callers must keep matched.
     */
    private String logisticsId;
    private String logisticsName;
    /**
     * Holds the nested inspection bean, which is null until set. For example,
     * getExamineCargoDto1().getNetWeight() throws a NullPointerException if it was never assigned.
     */
    private ExamineCargoDto1Bean examineCargoDto1;

    /**
     * Every accessor below is a direct read or write of its field, with no derived values and no
     * validation.
     */
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getSupplyId() { return supplyId; }
    public void setSupplyId(String supplyId) { this.supplyId = supplyId; }
    public String getWaybillId() { return waybillId; }
    public void setWaybillId(String waybillId) { this.waybillId = waybillId; }
    public int getIndentType() { return indentType; }
    public void setIndentType(int indentType) { this.indentType = indentType; }
    public String getMaterialTypeName() { return materialTypeName; }
    public void setMaterialTypeName(String materialTypeName) { this.materialTypeName = materialTypeName; }
    public String getMaterialTypeModel() { return materialTypeModel; }
    public void setMaterialTypeModel(String materialTypeModel) { this.materialTypeModel = materialTypeModel; }
    public String getMaterialTypeDescription() { return materialTypeDescription; }
    public void setMaterialTypeDescription(String materialTypeDescription) { this.materialTypeDescription = materialTypeDescription; }
    public String getCargoWeight() { return cargoWeight; }
    public void setCargoWeight(String cargoWeight) { this.cargoWeight = cargoWeight; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getTransportationCost() { return transportationCost; }
    public void setTransportationCost(String transportationCost) { this.transportationCost = transportationCost; }
    public String getTransportationDate() { return transportationDate; }
    public void setTransportationDate(String transportationDate) { this.transportationDate = transportationDate; }
    public String getDriverId() { return driverId; }
    public void setDriverId(String driverId) { this.driverId = driverId; }
    public String getDriverName() { return driverName; }
    public void setDriverName(String driverName) { this.driverName = driverName; }
    public String getDriverPhone() { return driverPhone; }
    public void setDriverPhone(String driverPhone) { this.driverPhone = driverPhone; }
    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String getCarLength() { return carLength; }
    public void setCarLength(String carLength) { this.carLength = carLength; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getCarFrontPhoto() { return carFrontPhoto; }
    public void setCarFrontPhoto(String carFrontPhoto) { this.carFrontPhoto = carFrontPhoto; }
    public String getCargoPhoto() { return cargoPhoto; }
    public void setCargoPhoto(String cargoPhoto) { this.cargoPhoto = cargoPhoto; }
    public String getAccessPhoto() { return accessPhoto; }
    public void setAccessPhoto(String accessPhoto) { this.accessPhoto = accessPhoto; }
    public String getBalancePhoto() { return balancePhoto; }
    public void setBalancePhoto(String balancePhoto) { this.balancePhoto = balancePhoto; }
    public String getAppearPhoto() { return appearPhoto; }
    public void setAppearPhoto(String appearPhoto) { this.appearPhoto = appearPhoto; }
    public String getContractImage() { return contractImage; }
    public void setContractImage(String contractImage) { this.contractImage = contractImage; }
    public String getSteelMillName() { return steelMillName; }
    public void setSteelMillName(String steelMillName) { this.steelMillName = steelMillName; }
    public String getOneSupplierName() { return oneSupplierName; }
    public void setOneSupplierName(String oneSupplierName) { this.oneSupplierName = oneSupplierName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankCard() { return bankCard; }
    public void setBankCard(String bankCard) { this.bankCard = bankCard; }
    public int getTwoBankcardId() { return twoBankcardId; }
    public void setTwoBankcardId(int twoBankcardId) { this.twoBankcardId = twoBankcardId; }
    public String getGoodsYardCityId() { return goodsYardCityId; }
    public void setGoodsYardCityId(String goodsYardCityId) { this.goodsYardCityId = goodsYardCityId; }
    public String getGoodsYardAdress() { return goodsYardAdress; }
    public void setGoodsYardAdress(String goodsYardAdress) { this.goodsYardAdress = goodsYardAdress; }
    public String getGoodsYardAreaId() { return goodsYardAreaId; }
    public void setGoodsYardAreaId(String goodsYardAreaId) { this.goodsYardAreaId = goodsYardAreaId; }
    public String getGoodsYardAreaName() { return goodsYardAreaName; }
    public void setGoodsYardAreaName(String goodsYardAreaName) { this.goodsYardAreaName = goodsYardAreaName; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getParticularAdress() { return particularAdress; }
    public void setParticularAdress(String particularAdress) { this.particularAdress = particularAdress; }
    public String getLogisticsId() { return logisticsId; }
    public void setLogisticsId(String logisticsId) { this.logisticsId = logisticsId; }
    public String getLogisticsName() { return logisticsName; }
    public void setLogisticsName(String logisticsName) { this.logisticsName = logisticsName; }
    public ExamineCargoDto1Bean getExamineCargoDto1() { return examineCargoDto1; }
    public void setExamineCargoDto1(ExamineCargoDto1Bean examineCargoDto1) { this.examineCargoDto1 = examineCargoDto1; }

    /**
     * Holds inspection and payment figures for the order as Strings. No field is computed from
     * another, so the caller must supply each value.
     */
    public static class ExamineCargoDto1Bean {
        private String inFactoryTime;
        /**
         * This driverName is independent of the outer class's driverName, and the two can differ.
         */
        private String driverName;
        private String endSteel;
        private String cargoRank;
        /**
         * cargoRank and cargoPercentage are raw Strings, and no range or format is enforced on
         * them.
         */
        private String cargoPercentage;
        /**
         * The two unit prices are separate Strings, and nothing chooses between them or checks
         * them against each other.
         */
        private String unitPrice;
        private String secondUnitPrice;
        /**
         * netWeight, the two deductions and totalNewWeight are stored as given. totalNewWeight is
         * not recomputed here, so changing a deduction does not update it.
         */
        private String netWeight;
        private String deductWater;
        private String deductSundries;
        private String totalNewWeight;
        /**
         * The price difference, penalty and payment amount are independent Strings. No arithmetic
         * ties paymentAmount to the other figures, so it has to be set along with them.
         */
        private String differenceInPrice;
        private String sealPenalty;
        private String paymentAmount;

        public String getInFactoryTime() { return inFactoryTime; }
        public void setInFactoryTime(String inFactoryTime) { this.inFactoryTime = inFactoryTime; }
        public String getDriverName() { return driverName; }
        public void setDriverName(String driverName) { this.driverName = driverName; }
        public String getEndSteel() { return endSteel; }
        public void setEndSteel(String endSteel) { this.endSteel = endSteel; }
        public String getCargoRank() { return cargoRank; }
        public void setCargoRank(String cargoRank) { this.cargoRank = cargoRank; }
        public String getCargoPercentage() { return cargoPercentage; }
        public void setCargoPercentage(String cargoPercentage) { this.cargoPercentage = cargoPercentage; }
        public String getUnitPrice() { return unitPrice; }
        public void setUnitPrice(String unitPrice) { this.unitPrice = unitPrice; }
        public String getSecondUnitPrice() { return secondUnitPrice; }
        public void setSecondUnitPrice(String secondUnitPrice) { this.secondUnitPrice = secondUnitPrice; }
        public String getNetWeight() { return netWeight; }
        public void setNetWeight(String netWeight) { this.netWeight = netWeight; }
        public String getDeductWater() { return deductWater; }
        public void setDeductWater(String deductWater) { this.deductWater = deductWater; }
        public String getDeductSundries() { return deductSundries; }
        public void setDeductSundries(String deductSundries) { this.deductSundries = deductSundries; }
        public String getTotalNewWeight() { return totalNewWeight; }
        public void setTotalNewWeight(String totalNewWeight) { this.totalNewWeight = totalNewWeight; }
        public String getDifferenceInPrice() { return differenceInPrice; }
        public void setDifferenceInPrice(String differenceInPrice) { this.differenceInPrice = differenceInPrice; }
        public String getSealPenalty() { return sealPenalty; }
        public void setSealPenalty(String sealPenalty) { this.sealPenalty = sealPenalty; }
        public String getPaymentAmount() { return paymentAmount; }
        public void setPaymentAmount(String paymentAmount) { this.paymentAmount = paymentAmount; }
    }
}
