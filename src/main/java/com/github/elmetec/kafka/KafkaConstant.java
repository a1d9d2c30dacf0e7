package com.github.elmetec.kafka;

import java.util.Arrays;
import java.util.List;

public interface KafkaConstant {

    String kafka1Ip = "203.0.113.1";
    String kafka2Ip = "203.0.113.2";
    /**
     * ProducerDemo appends ":9092" to each host and comma-joins them as bootstrap servers.
     */
    List<String> kafkaIpList = Arrays.asList(kafka1Ip, kafka2Ip);
    String defaultSerializer = "org.apache.kafka.common.serialization.StringSerializer";
    String defaultDeserializer = "org.apache.kafka.common.serialization.StringDeserializer";

}
