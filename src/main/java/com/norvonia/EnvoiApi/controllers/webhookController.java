/*
 * Receives delivery-status acknowledgements posted to /api/v1/webhook/ultramsg and prints the
 * message id with a French status label for "device", "server" or "read" acks. A single lock held
 * by the controller makes requests run one at a time, and each request pauses 300 ms before it
 * releases the lock.
 */
package com.norvonia.EnvoiApi.controllers;

import com.norvonia.EnvoiApi.Dtos.ACKDto;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin("*")
@RequestMapping("/api/v1/webhook")
public class webhookController {
    /**
     * Every request shares this lock through the one controller instance that Spring creates by
     * default. The lock is non-fair, so waiting requests are not guaranteed to run in the order
     * they arrived.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Spring answers with an empty success response once the method returns; if getData() or
     * getAck() returns null, a NullPointerException is thrown inside the try block.
     */
    @PostMapping("/ultramsg")
    public void  handleUltramsgWebhook(@RequestBody ACKDto ackDto) throws InterruptedException {
        //vérifier si l'ack est "device", "server" ou "read"
        lock.lock(); //pcq il faut que les acks arrivent un par un
        try {
            // The comparison is case-sensitive, and any other status matches no branch, so it is
            // not logged but still delayed and acknowledged.
            if (ackDto.getData().getAck().equals("device")) {
                // Traiter le payload pour "device"
                System.out.println("---------------------------------------------------------------------");
                System.out.println("id du message : " + ackDto.getId());
                System.out.println("Statut ACK : " + ackDto.getData().getAck() +" délivré");
                System.out.println("---------------------------------------------------------------------");
            } else if (ackDto.getData().getAck().equals("server")) {
                // Traiter le payload pour "server"
                System.out.println("---------------------------------------------------------------------");
                System.out.println("id du message : " + ackDto.getId());
                System.out.println("Statut ACK : " + ackDto.getData().getAck() +" envoyé à whatsapp");
                System.out.println("---------------------------------------------------------------------");
            } else if (ackDto.getData().getAck().equals("read")) {
                // Traiter le payload pour "read"
                System.out.println("---------------------------------------------------------------------");
                System.out.println("id du message : " + ackDto.getId());
                System.out.println("Statut ACK : " + ackDto.getData().getAck() +" lu");
                System.out.println("---------------------------------------------------------------------");
            }
            // The sleep runs while the lock is held, which limits throughput to about three acks
            // per second.
            Thread.sleep(300);
        } finally {
            // Unlocking in finally keeps an exception or an interrupt from leaving the lock held
            // and blocking every later webhook.
            lock.unlock();
        }
    }
    private void handleDevicePayload(ACKDto ackDto) {
    }

    private void handleServerPayload(ACKDto ackDto) {
    }
}
