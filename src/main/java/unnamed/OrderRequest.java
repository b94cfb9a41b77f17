package unnamed;

/** An order that the own ad SDK has its server check (RequestHelper.sendCheckedRequest). */
public class OrderRequest {
    public String orderNo;
    public long amount;
    public String productId;
    public String subject;
    public int quantity;

    public String getOrderNo() {
        return orderNo;
    }

    public long getAmount() {
        return amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubject() {
        return subject;
    }

    public int getQuantity() {
        return quantity;
    }
}
