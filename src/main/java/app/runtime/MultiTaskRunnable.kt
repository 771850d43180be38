/*
 * Performs one of many unrelated jobs, chosen by the kind fixed at construction, against the
 * target object cast to the type that kind expects. The jobs include toolbar menu rebuilds, list
 * auto-scroll steps, data binding passes, Room table-invalidation checks, delegated WorkManager
 * work, clap-count handling, bottom sheet settling, realtime config reconnects and Rx completion
 * or disposal. Nothing happens until the owner posts or executes the runnable, and the auto-scroll
 * kind reposts itself on each animation frame. getInvalidatedTableIds serves the invalidation kind
 * and runs inside the read lock that run holds. Kind 15 has no branch of its own and falls through
 * to the final DisposingTask branch, as do kinds above 26.
 */
package app.runtime

import android.app.KeyguardManager
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.Window
import android.view.animation.AnimationUtils

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl

import com.elrino.findphone.service.detectionclap.ClapDetectionService
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import app.ui.textfield.EndIconLayout
import com.google.firebase.perf.metrics.AppStartTrace

import java.util.Collections
import java.util.Date
import java.util.HashSet

import binding.DataBindingBase
import callbacks.MultiCallback
import clap.ClapAnalyzer
import config.RealtimeConfigClient
import continuations.MultiContinuation
import delayed.DelayedCallback
import drag.DragHelper
import drawable.ContainerDrawable
import installations.InstallationsClient
import posted.PostedCallback
import queued.QueuedCallback
import refresh.DeferredUpdater
import room.ObserverEntry
import room.TableInvalidationTracker
import rx.CompleteTask
import rx.DisposingTask
import scheduled.ScheduledCallback
import scroll.ListAutoScroller
import sheet.SheetStateSettler
import sqlite.WrappedDatabase
import storage.AdsHolder
import support.DropDownList
import support.SqlQuery
import support.TaskRunnable
import tracking.ThreadFlagHolder
import util.MathUtils
import work.constraints.WorkConstraintsTracker

/**
 * The kind-to-type pairing is not checked. A wrong target fails at the first cast in the chosen
 * branch.
 */
class MultiTaskRunnable(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Rebuild the panel menu without dispatching item changes in between.
                val host = target as ToolbarMenuHost
                val callback = host.windowCallback
                val menu = host.obtainMenu()
                val panelMenu = if (menu is MenuBuilder) menu else null
                // Pausing dispatch makes the clear and refill reach listeners as one change when
                // dispatch resumes. The finally block resumes dispatch even if a panel callback
                // throws. A non-MenuBuilder menu skips the pause.
                panelMenu?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If creating or preparing the options panel is refused, the menu is left empty
                    // rather than half-filled.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                        || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    panelMenu?.startDispatchingItemsChanged()
                }
            }
            1 -> {
                val drawable = this.target as ContainerDrawable
                drawable.animate(true)
                drawable.invalidateSelf()
            }
            2 -> {
                val list = target as DropDownList
                // Clearing pendingHoverRunnable marks this posted hover update as consumed before
                // the drawable state is refreshed.
                list.pendingHoverRunnable = null
                list.drawableStateChanged()
            }
            3 -> (target as Toolbar).showOverflowMenu()
            4 -> {
                // One auto-scroll step of the list; reposts itself while scrolling continues.
                val scroller = target as ListAutoScroller
                if (scroller.animating) {
                    // A reset restarts the ramp at the current time. stopTime is set to -1, so the
                    // stop-time test below cannot end scrolling until a real stop time is set.
                    if (scroller.needsReset) {
                        scroller.needsReset = false
                        val resetRamp = scroller.ramp
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        resetRamp.startTime = now
                        resetRamp.stopTime = -1L
                        resetRamp.deltaTime = now
                        resetRamp.stopValue = 0.5f
                    }
                    val ramp = scroller.ramp
                    // `&&` binds tighter than `||`. Scrolling ends when a stop time was set and
                    // its ramp-down has elapsed, or when shouldAnimate() says no. For example,
                    // with stopTime 1000 and rampDownDuration 500, it ends once the clock passes
                    // 1500.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
                        scroller.animating = false
                    } else {
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // ACTION_CANCEL makes the target view drop its in-progress touch
                            // handling before scrolling takes over.
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            scroller.targetView.onTouchEvent(event)
                            event.recycle()
                        }
                        // deltaTime also holds the time of the previous step, so zero means the
                        // ramp was never started and no elapsed time exists.
                        if (ramp.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value = ramp.valueAt(currentAnimationTimeMillis)
                        val elapsed = currentAnimationTimeMillis - ramp.deltaTime
                        ramp.deltaTime = currentAnimationTimeMillis
                        // The factor 4v − 4v² is zero at v=0 and v=1 and peaks at 1 when v=0.5.
                        // For example, 16 ms elapsed, value 0.5 and targetVelocity 2 give 16 × 1 ×
                        // 2 = 32 pixels. toInt() truncates toward zero.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.targetVelocity).toInt()
                        scroller.listView.scrollListBy(delta)
                        // Reposting on the next animation frame continues the loop. It stops once
                        // animating is cleared above.
                        scroller.targetView.postOnAnimation(this)
                    }
                }
            }
            5 -> (this.target as DragHelper).setDragState(0)
            6 -> {
                // Run pending bindings, or wait until the root view is attached again.
                synchronized(this) {
                    (target as DataBindingBase).pendingRebind = false
                }
                if (!(target as DataBindingBase).root.isAttachedToWindow) {
                    val view = (target as DataBindingBase).root
                    val reattachListener = DataBindingBase.reattachListener
                    // Removing before adding keeps exactly one registration, even when this runs
                    // repeatedly while the root stays detached.
                    view.removeOnAttachStateChangeListener(reattachListener)
                    (target as DataBindingBase).root.addOnAttachStateChangeListener(reattachListener)
                } else {
                    val host = target as DataBindingBase
                    // If bindings are already executing, this asks for another rebind instead of
                    // nesting executeBindings.
                    if (host.executingBindings) {
                        host.requestRebind()
                    } else if (host.hasPendingBindings()) {
                        host.executingBindings = true
                        host.executeBindings()
                        host.executingBindings = false
                    }
                }
            }
            7 -> {
                val holder = this.target as PostedValueHolder
                // The pending value is swapped for NOT_SET under the lock, and setValue() is called
                // outside the lock.
                val pending = synchronized(holder.lock) {
                    val value = holder.pendingValue
                    holder.pendingValue = PostedValueHolder.NOT_SET
                    value
                }
                holder.setValue(pending)
            }
            8 -> {
                // Collect invalidated tables while holding the read lock.
                val tracker = this.target as TableInvalidationTracker
                // The database is queried only while closeLock's read lock is held. The finally
                // block releases it on every path, including the early return.
                val readLock = tracker.database.closeLock.readLock()
                var tables: HashSet<Int>? = null
                try {
                    readLock.lock()
                    // The checks run in order: initialization, then consuming the pending-refresh
                    // flag, then the open-transaction test. If a transaction is open, the flag has
                    // already been reset to false when this returns, so this run reads nothing.
                    if (!tracker.ensureInitialized() || !tracker.pendingRefresh.compareAndSet(true, false)
                        || (tracker.database.openHelper.getWritableDatabase() as WrappedDatabase).db.inTransaction()) {
                        return
                    }
                    if (tracker.database.writeAheadLogging) {
                        // Under write-ahead logging, the read and the cleanup statement in
                        // getInvalidatedTableIds share one transaction and commit together.
                        val writableDatabase = tracker.database.openHelper.getWritableDatabase() as WrappedDatabase
                        writableDatabase.beginTransaction()
                        try {
                            tables = getInvalidatedTableIds()
                            writableDatabase.setTransactionSuccessful()
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    } else {
                        tables = getInvalidatedTableIds()
                    }
                } catch (e: IllegalStateException) {
                    // After either logged exception, tables stays null, so no observer is
                    // notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } finally {
                    readLock.unlock()
                }
                if (tables != null && tables.isNotEmpty()) {
                    val observers = tracker.observers
                    // Iteration holds the observers monitor, so code that changes the map under
                    // the same monitor cannot interleave with notification.
                    synchronized(observers) {
                        val iterator = tracker.observers.iterator()
                        while (iterator.hasNext()) {
                            val entry = iterator.next() as Map.Entry<*, *>
                            (entry.value as ObserverEntry).notifyByTableInvalidStatus(tables)
                        }
                    }
                }
            }
            9 -> {
                val viewPager = this.target as EndScrollPager
                viewPager.setScrollState(0)
                viewPager.populate()
            }
            10 -> {
                val updater = this.target as DeferredUpdater
                // updateScheduled is cleared before performUpdate, so an update requested during
                // it can schedule a new run.
                updater.updateScheduled = false
                updater.performUpdate()
            }
            11 -> {
                // ConstraintTrackingWorker: launch the delegate worker once constraints are met.
                val worker = target as DelegatingWorker
                val className = worker.inputData.getString(DelegatingWorker.ARGUMENT_CLASS_NAME)
                // Without a delegate class name the worker settles with failure and never starts
                // anything.
                if (TextUtils.isEmpty(className)) {
                    Logger.get().error(DelegatingWorker.TAG, "No worker to delegate to.")
                    worker.future.set(ListenableWorker.Result.failure())
                    return
                }
                // className!! cannot fail here, because TextUtils.isEmpty returns true for null
                // and the branch above returns.
                val delegate = worker.workerFactory.createWorkerWithDefaultFallback(worker.applicationContext, className!!, worker.workerParameters)
                worker.delegate = delegate
                if (delegate == null) {
                    Logger.get().debug(DelegatingWorker.TAG, "No worker to delegate to.")
                    worker.future.set(ListenableWorker.Result.failure())
                    return
                }
                // The WorkSpec is looked up by this worker's ID. If it is missing, the worker
                // settles with failure.
                val workSpec = WorkManagerImpl.getInstance(worker.applicationContext).workDatabase.workSpecDao().getWorkSpec(worker.id.toString())
                if (workSpec == null) {
                    worker.future.set(ListenableWorker.Result.failure())
                    return
                }
                val workConstraintsTracker = WorkConstraintsTracker(worker.applicationContext, worker.taskExecutor, worker)
                // The tracker is given only this one spec, with the worker as its callback, and
                // the check right after asks about that ID alone.
                workConstraintsTracker.replaceWorkSpecs(Collections.singletonList(workSpec))
                // Unmet constraints settle with retry, which the log reports as a retry request.
                if (!workConstraintsTracker.areConstraintsMet(worker.id.toString())) {
                    Logger.get().debug(DelegatingWorker.TAG, String.format("Constraints not met for delegate %s. Requesting retry.", className))
                    worker.future.set(ListenableWorker.Result.retry())
                    return
                }
                Logger.get().debug(DelegatingWorker.TAG, String.format("Constraints met for delegate %s", className))
                try {
                    val future = delegate.startWork()
                    // When the delegate's future completes, a TaskRunnable of kind 11 runs on the
                    // worker's background executor with the worker and that future.
                    future.addListener(TaskRunnable(11, worker, future), worker.backgroundExecutor)
                } catch (th: Throwable) {
                    Logger.get().debug(DelegatingWorker.TAG, String.format("Delegated worker %s threw exception in startWork.", className), th)
                    // constraintsUnmet is read under the lock. If it is set, the failure becomes a
                    // retry instead of a failure.
                    synchronized(worker.lock) {
                        if (worker.constraintsUnmet) {
                            Logger.get().debug(DelegatingWorker.TAG, "Constraints were unmet, Retrying.")
                            worker.future.set(ListenableWorker.Result.retry())
                        } else {
                            worker.future.set(ListenableWorker.Result.failure())
                        }
                    }
                }
            }
            12 -> {
                // This only logs the timeout and changes no state.
                Log.e("AppOpenManager", "timeout load ad ")
            }
            13 -> {
                // Once enough claps are counted, hand over to the service and reset the count.
                val clapAnalyzer = target as ClapAnalyzer
                // The threshold comes from preferences and defaults to 2. With the default, the
                // second counted clap reaches this point, and the count returns to 0 whether or
                // not an alert starts.
                if (clapAnalyzer.clapCount >= AdsHolder.getInstance().sharePref.getInt("PREF_FREQUENCY_VALUE", 2)) {
                    Log.e("Sound", "Detected and reset number clap")
                    val handler = clapAnalyzer.handler
                    if (handler != null) {
                        // The analyzer's pending reset is cancelled, because the count is zeroed
                        // below anyway.
                        handler.removeCallbacks(clapAnalyzer.resetRunnable)
                    }
                    val listener = clapAnalyzer.listener
                    if (listener != null) {
                        val clapDetectionService = listener as ClapDetectionService
                        // The alert starts only if detectorState is non-zero and find-my-phone is
                        // enabled. In smart mode it also requires a locked keyguard.
                        if (clapDetectionService.detectorState != 0) {
                            val appPrefs = clapDetectionService.appPrefs
                            if (appPrefs.sharePref.getBoolean("PREF_FIND_MY_PHONE", false)) {
                                if (appPrefs.sharePref.getBoolean("PREF_SMART_MODE_CLAPPY", false)) {
                                    if ((clapDetectionService.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked) {
                                        clapDetectionService.startAlert()
                                    }
                                } else {
                                    clapDetectionService.startAlert()
                                }
                            }
                        }
                    }
                    clapAnalyzer.clapCount = 0
                }
                // Below the threshold the count is kept until the analyzer's pending reset.
            }
            14 -> {
                val mediaView = this.target as MediaView
                // The media view is rebuilt in order: child views removed, the old component API
                // dropped, a new media API created through the dynamic loader, attached, then
                // initialized with the stored constructor parameters.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            16 -> {
                try {
                    (target as Runnable).run()
                } catch (e: Exception) {
                    MathUtils.logError("Executor", "Background execution failure.", e)
                }
            }
            17 -> {
                // Keep settling while the drag helper moves; otherwise apply the target state.
                val settler = target as SheetStateSettler
                // pending is cleared first, so settle() can post this runnable again.
                settler.pending = false
                val dragHelper = settler.dragHelper
                // While the drag helper is still moving, settling is posted again toward the same
                // target state. Once it stops, the state is applied only if the sheet is still
                // STATE_SETTLING, so a state set elsewhere in the meantime is kept.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settler.settle(settler.targetState)
                } else {
                    val bottomSheetBehavior = settler.behavior as BottomSheetBehavior<*>
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                        bottomSheetBehavior.state = settler.targetState
                    }
                }
            }
            18 -> {
                val iconView = EndIconLayout(target as TextInputLayout).endIconButton
                // jumpDrawablesToCurrentState snaps the icon's drawables to their final state
                // after the click, so no pressed-state transition plays.
                iconView.performClick()
                iconView.jumpDrawablesToCurrentState()
            }
            19 -> {
                (target as ThreadFlagHolder).flag.set(true)
            }
            20 -> {
                val appStartTrace = target as AppStartTrace
                // isTooLateToInitUI is set only if onCreateTime is still null when this runs.
                if (appStartTrace.onCreateTime == null) {
                    appStartTrace.isTooLateToInitUI = true
                }
            }
            21 -> {
                val client = this.target as RealtimeConfigClient
                // If canConnect() is false, nothing is scheduled.
                if (client.canConnect()) {
                    val backoff = client.metadata.getRealtimeBackoff()
                    val date = Date(client.clock.currentTimeMillis())
                    // Before the backoff end time, only a retry is scheduled.
                    if (date.before(backoff.endTime)) {
                        client.scheduleRetry()
                    } else {
                        val installations = client.installations as InstallationsClient
                        val idTask = installations.getId()
                        val tokenTask = installations.getToken()
                        // whenAllComplete finishes after both tasks finish, whether they succeed
                        // or fail, so the continuation sees both outcomes. The MultiCallback
                        // likewise runs after the continuation task completes either way, all on
                        // the client's executor.
                        val allComplete = Tasks.whenAllComplete(idTask, tokenTask)
                        val continuation = MultiContinuation(client, idTask, tokenTask, 10)
                        val executor = client.executor
                        val continueWithTask = allComplete.continueWithTask(executor, continuation)
                        Tasks.whenAllComplete(continueWithTask).continueWith(executor, MultiCallback(29, client, continueWithTask))
                    }
                }
            }
            22 -> {
                (target as ScheduledCallback).callback.onTrigger()
            }
            23 -> {
                (target as DelayedCallback).callback.onTrigger()
            }
            24 -> {
                (target as QueuedCallback).callback.onTrigger()
            }
            25 -> {
                (target as PostedCallback).callback.onTrigger()
            }
            26 -> {
                // Complete downstream, then always dispose the upstream.
                val task = this.target as CompleteTask
                try {
                    // upstream is disposed in finally, so it is released even if onComplete
                    // throws.
                    task.downstream.onComplete()
                } finally {
                    task.upstream.dispose()
                }
            }
            else -> {
                (target as DisposingTask).disposable.dispose()
            }
        }
    }

    /**
     * Returns the first-column value of each log row with invalidated = 1. It expects target to be
     * a TableInvalidationTracker and is reached only through the invalidation kind of run, while
     * the read lock is held. An empty log yields an empty set.
     */
    fun getInvalidatedTableIds(): HashSet<Int> {
        val tableIds = HashSet<Int>()
        val cursor = (target as TableInvalidationTracker).database.query(SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
        try {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0))
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close()
        }
        // cleanupStatement runs only when at least one row was found, so the write is skipped when
        // nothing is invalidated.
        if (tableIds.isNotEmpty()) {
            (target as TableInvalidationTracker).cleanupStatement.execute()
        }
        return tableIds
    }
}
