/*
 * Decides, per product name, whether an event passes sampling, using a probability looked up in
 * the agent config's metrics map. A missing map, a missing key or any exception gives false. One
 * shared instance is exposed through InstanceHolder.
 */
package app.tracker.session;

import java.util.Random;

public class SamplingDecider {
    private final Random random = new Random();

    public boolean shouldSample(final String productName){
        try {
            if ( Agent.getConfig().getMetrics() == null ){
                return false;
            }

            if( !Agent.getConfig().getMetrics().containsKey(productName) ){
                return false;
            }

            // A non-Double value throws on the way out of the map; the catch below turns that into false.
            final double samplingProbability = Agent.getConfig().getMetrics().get(productName);

            if( samplingProbability <= 0){
                return true;
            }

            if( samplingProbability >= 1){
                return false;
            }

            // Gives true with chance 1 - p; for p = 0.25, nextDouble must exceed 0.25, so about
            // three calls in four return true.
            return random.nextDouble() > samplingProbability;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static class InstanceHolder {
        public static SamplingDecider INSTANCE =
                new SamplingDecider();
    }

    private SamplingDecider() {
    }

}
