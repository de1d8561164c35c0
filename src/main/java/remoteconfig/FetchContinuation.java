/*
 * Continuation that runs a fetch once both an installation id task and an auth token task have
 * finished. A failure in either one becomes a failed task with a message naming that step. With
 * both present it calls the fetch handler with the id, the token and the fetch time. It either
 * returns the handler's response as it is or first stores part of it through a cache write.
 */
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.a_2;

import java.util.Date;
import java.util.Objects;

import installations.InstallationAuthToken;

public final class FetchContinuation implements Continuation {
    public final a_2 fetchHandler;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;
    public FetchContinuation(a_2 fetchHandler, Task installationIdTask, Task authTokenTask, Date fetchTime) {
        this.fetchHandler = fetchHandler;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
    }
    @Override
    public Task<a_2.a_3> then(Task task) {
        Task<a_2.a_3> resultTask;
        a_2 fetchHandler = this.fetchHandler;
        Task idTask = this.installationIdTask;
        Task tokenTask = this.authTokenTask;
        Date date = this.fetchTime;
        Objects.requireNonNull(fetchHandler);
        // The id is checked before the token, so when both fail only the id failure is reported;
        // an unfinished task also counts as failed here.
        if (!idTask.isSuccessful()) {
            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
        } else if (!tokenTask.isSuccessful()) {
            resultTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        } else {
            String installationId = (String) idTask.getResult();
            // The token string is taken out of the token result; the id result is used as a string
            // directly.
            String authToken = ((InstallationAuthToken) tokenTask.getResult()).getToken();
            try {
                a_2.a_3 fetchResponse = fetchHandler.a(installationId, authToken, date);
                // A non-zero response is handed back at once, while zero leads to a cache write
                // whose success then produces the result.
                if (fetchResponse.a != 0) {
                    resultTask = Tasks.forResult(fetchResponse);
                } else {
                    resultTask = fetchHandler.f.putContainer(fetchResponse.b).onSuccessTask(fetchHandler.c, new androidx.activity.result.a_2(fetchResponse, 8));
                }
            } catch (FirebaseRemoteConfigException e) {
                resultTask = Tasks.forException(e);
            }
        }
        return resultTask;
    }
}
