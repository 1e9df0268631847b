/*
 * Holds the notification extra that Gson parses in JPushReceiver, with field names matching the
 * JSON keys. type selects the screen to open, and relation_id is passed on as the "id" of the item
 * to show. When a key is absent its field stays null, or 0 for type.
 */
package com.branetra.bigtree.utils.jpush;

public class JpushBean {

    private String message_id;
    private String order_status;
    private String relation_id;
    private int type;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
