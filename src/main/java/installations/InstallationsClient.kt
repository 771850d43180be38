package installations

import com.google.android.gms.tasks.Task

/** The app installation's id and auth token, each fetched as a task. */
interface InstallationsClient {
    fun getId(): Task<String>
    fun getToken(): Task<*>
}
