/*
 * Checks, through the full application context and a mock HTTP layer, that posting a message_ack
 * webhook returns 200 and that standard output shows the message id with the French meaning of the
 * ack code. Output is captured for each run so printed lines can be asserted.
 */
package com.norvonia.EnvoiApi;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class WebhookControllerTest {
    @Autowired
    private MockMvc mockMvc;

    @ParameterizedTest
    @CsvSource({"server, envoyé à whatsapp", "device, délivré", "read, lu", "played,"})
    void printsWhatTheAckMeans(String ack, String meaning, CapturedOutput output) throws Exception {
        mockMvc.perform(post("/api/v1/webhook/ultramsg").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"event_type\":\"message_ack\",\"id\":\"42\",\"data\":{\"ack\":\"" + ack + "\",\"from\":\"x\"}}"))
                .andExpect(status().isOk());
        if (meaning == null) {
            assertThat(output.getOut()).doesNotContain("id du message");
        } else {
            // For the row read, the body carries id 42, so the expected lines are "id du message :
            // 42" and "Statut ACK : read lu".
            assertThat(output.getOut()).contains("id du message : 42", "Statut ACK : " + ack + " " + meaning);
        }
    }
}
