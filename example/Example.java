import com.github.elmetec.kafka.producer.ProducerDemo;

/** Sends "value" to "Topic" the three ways; the synchronous send comes last, so the run ends after the broker answers. */
public class Example {

    public static void main(String[] args) {
        ProducerDemo demo = new ProducerDemo();
        demo.simpleSendMessage();
        demo.asyncSendMessage();
        demo.syncSendMessage();
    }
}
