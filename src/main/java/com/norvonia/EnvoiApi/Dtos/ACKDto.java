/*
 * Pairs a message id with a nested ACKDataDto holding its acknowledgement status; both fields stay
 * null until set.
 */
package com.norvonia.EnvoiApi.Dtos;

public class ACKDto {
    private String id;
    private ACKDataDto data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ACKDataDto getData() {
        return data;
    }

    public void setData(ACKDataDto data) {
        this.data = data;
    }
}
