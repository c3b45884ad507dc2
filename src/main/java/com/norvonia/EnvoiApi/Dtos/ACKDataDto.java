/*
 * Mutable holder for a single acknowledgement status string, nested under ACKDto's data.
 */
package com.norvonia.EnvoiApi.Dtos;

public class ACKDataDto {
    private String ack;

    public String getAck() {
        return ack;
    }

    public void setAck(String ack) {
        this.ack = ack;
    }
}
