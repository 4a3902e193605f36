/*
 * An empty type with no state; the tests expect it to pass through unchanged as the same instance.
 */
package pipeline

class PipelineItem
