/*
 * Logs asynchronous Kafka sends that fail. The producer calls onCompletion once per record, and
 * only a non-null exception is written, at error level.
 */
package com.github.elmetec.kafka.producer;

import org.apache.kafka.clients.producer.Callback;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DemoProducerCallback implements Callback {

    private static final Logger log = LoggerFactory.getLogger(DemoProducerCallback.class);

    @Override
    public void onCompletion(RecordMetadata metadata, Exception e) {
        // A null exception means the broker acknowledged the record.
        if (e != null) {
            log.error("send message async exception ", e);
        }
        // success, do nothing
    }
}
