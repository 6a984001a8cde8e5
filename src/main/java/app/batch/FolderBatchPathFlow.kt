package app.batch

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each list of path segments to the last segment left in the reference
class FolderBatchPathFlow(val flow: Flow<ArrayList<String>>, val reference: Ref.ObjectRef<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = flow.collect {
        // Emits once per upstream list; an empty list re-emits the previous value.
        it.reversed().forEach {
            reference.element = it as String
        }
        collector.emit(reference.element.toString())
    }
}
