package app.compat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfEncryptor;
import com.lowagie.text.pdf.PdfReader;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.intrinsics.CancellableKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.scope.ScopeExtKt;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleKt;

import timber.log.Timber;

public class CommonUtils {

	public static final CommonUtils INSTANCE;
	static {
		INSTANCE = new CommonUtils();
	}
	
	public CommonUtils(){
	}
	
	public CommonUtils(int ignored){
	}

	public static void setDrawableOpacity(View view, float opacity) {
		// Sets the elevation of a MaterialShapeDrawable background; other backgrounds are left alone.
		MaterialShapeUtils.setElevation(view, opacity);
    }
	
	public static void updateParentOffset(View v, MaterialShapeDrawable drawable){
		// Gives the drawable the summed elevation of the view's parents, when elevation overlay is on.
		MaterialShapeUtils.setParentAbsoluteElevation(v, drawable);
	}
	
	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T{
       throw (T) th;
    }
	
	public static final void runBlockingSafely(Continuation block, Continuation cancel) {
		// Resumes block with Unit through its interceptor; a failure is reported to cancel.
		CancellableKt.startCoroutineCancellable((Continuation<? super kotlin.Unit>) block, cancel);
	}
	
	public static void startCoroutine(Function2 block, Object receiver, Continuation cancel, Function1 onReceiveValue, int perPointCount) {
		CancellableKt.startCoroutineCancellable(block, receiver, cancel, onReceiveValue);
    }
	
	public static String findMatchingString(String str, String[] arr0, String[] arr1) {
       int min = Math.min(arr0.length, arr1.length);
       for (int i = 0; i < min; i++) {
           String str2 = arr0[i];
           if ((str == null && str2 == null) || (str != null && str.equals(str2))) {
               return arr1[i];
           }
       }
       return null;
    }
	

	
	public static final CoroutineScope newDefaultScope() {
		Job newJob = FileUtils.Companion.createSubject(null, 1);
		kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
		kotlinx.coroutines.MainCoroutineDispatcher dispatcher2 = Dispatchers.getMain();
		CoroutineContext newContext = newJob.plus(dispatcher);
		CoroutineScope contextScope = CoroutineScopeKt.CoroutineScope(newContext);
		return contextScope;
	}
	
	public static final StateFlow createStateFlow(MutableStateFlow source) {
		StateFlow flow = FlowKt.asStateFlow(source);
		return flow;
	}
	
	public static void cancelScope(CoroutineScope scope, CancellationException exception, int options) {
		Job job = scope.getCoroutineContext().get(Job.Key);
       if (job == null) {
           throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
       }
		job.cancel(exception);
    }
	

	
	// Writes the document to the stream with standard encryption set up on the writer.
	public static void encryptDocument(PdfReader reader, java.io.OutputStream os, byte[] userPad, byte[] ownerPad, int permissions, boolean strength128Bits) throws DocumentException, IOException {
        PdfEncryptor.encrypt(reader, os, userPad, ownerPad, permissions, strength128Bits);
    }
	
	public static final Flow ensureContextWithoutJob(Flow flow, CoroutineContext context) {	   
	   // The context must not hold a Job; an empty context leaves the flow as it is.
	   return FlowKt.flowOn(flow, context);
	}
	
	public static final Scope getKoinScope(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter((Object) componentCallbacks, "<this>");
        return ComponentCallbackExtKt.getDefaultScope(componentCallbacks);
    }
	
	public static androidx.lifecycle.ViewModel resolveViewModel(Scope koinscope, Qualifier qualifier, Function0 function0, KClass clazz, Function0 function02, Function0 function03, int i2) {
        if ((i2 & 1) != 0) {
            qualifier = null;
        }
        if ((i2 & 16) != 0) {
            function03 = null;
        }
        Intrinsics.checkNotNullParameter((Object) koinscope, "<this>");
        // function0 supplies the ViewModelOwner (store and state registry) the view model lives in.
        return (androidx.lifecycle.ViewModel) ScopeExtKt.getViewModel(koinscope, qualifier, function02, (Function0<ViewModelOwner>) function0, clazz, function03);
    }
	
	public static final Continuation unwrapIntercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter((Object) continuation, "<this>");
        return IntrinsicsKt.intercepted(continuation);
    }
	
	public static Module createStateHolder(boolean z2, Function1 function1, int i2) {
        if ((i2 & 1) != 0) {
            z2 = false;
        }
        Module holder = ModuleKt.module(z2, function1);
        return holder;
    }
	
	public static final int parsePeriodToDays(String str) {
        Pattern compile = Pattern.compile("^P((\\d*)Y)?((\\d*)M)?((\\d*)W)?((\\d*)D)?");
        Intrinsics.checkNotNullExpressionValue((Object) compile, "compile(REGEX)");
        Matcher matcher = compile.matcher(str);
        Intrinsics.checkNotNullExpressionValue((Object) matcher, "pattern.matcher(this)");
        int totalDays = 0;
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                Number years = Integer.valueOf(matcher.group(2));
                Intrinsics.checkNotNullExpressionValue((Object) years, "valueOf(matcher.group(2))");
                totalDays += years.intValue() * 365;
            }
            if (matcher.group(3) != null) {
                Number months = Integer.valueOf(matcher.group(4));
                Intrinsics.checkNotNullExpressionValue((Object) months, "valueOf(matcher.group(4))");
                totalDays += months.intValue() * 30;
            }
            if (matcher.group(5) != null) {
                Number weeks = Integer.valueOf(matcher.group(6));
                Intrinsics.checkNotNullExpressionValue((Object) weeks, "valueOf(matcher.group(6))");
                totalDays += weeks.intValue() * 7;
            }
            if (matcher.group(7) != null) {
                Number days = Integer.valueOf(matcher.group(8));
                Intrinsics.checkNotNullExpressionValue((Object) days, "valueOf(matcher.group(8))");
                totalDays += days.intValue();
            }
        }
        return totalDays;
    }
	
	// Adds an empty animator as long as the longest child so the set lasts that long.
	public static void playTogetherWithZeroDelay(AnimatorSet animatorSet, List<Animator> animatorList) {
        AnimatorSetCompat.playTogether(animatorSet, animatorList);
    }
	
	public static final Object appendToList(Object obj, Object obj2) {
        Object objAdd;
        if (obj == null) {
            objAdd = obj2;
        } else if (obj instanceof ArrayList) {
            ArrayList list = (ArrayList) obj;
			list.add(obj2);
            objAdd = list;
        } else {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(obj);
            arrayList.add(obj2);
            objAdd = arrayList;
        }
        return objAdd;
    }
	
	public static final void logMessage(String str, String str2) {
        Timber.Tree tree = Timber.tag(str);
        tree.d(str2);
    }
	
	public static void skipFully(InputStream inputStream, int i2) throws java.io.IOException {
        while (i2 > 0) {
            long skipped = inputStream.skip((long) i2);
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    throw new java.io.EOFException();
                }
                i2--;
            } else {
                i2 = (int) (((long) i2) - skipped);
            }
        }
    }
	
	public static final Map singletonEntry(Map map) {
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        Intrinsics.checkNotNullExpressionValue((Object) singletonMap, "with(entries.iterator().…ingletonMap(key, value) }");
        return singletonMap;
    }
	
	public static final void showToast(Context context, String str) {
        Intrinsics.checkNotNullParameter((Object) context, "<this>");
        Intrinsics.checkNotNullParameter((Object) str, "message");
        Toast.makeText(context, str, 0).show();
    }
	
	// Murmur3-style mixing of an int value.
	public static int hashInt(int i2) {
        int hash = (int) (((long) Integer.rotateLeft((int) (((long) i2) * -862048943), 15)) * 461845907);
		return hash;
    }
	
	public static Object getBundleValue(Bundle bundle, String str, Class cls, Object obj) {
        Object value = bundle.get(str);
        if (value == null) {
            return obj;
        }
        if (!cls.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", new Object[]{str, cls.getCanonicalName(), value.getClass().getCanonicalName()}));
        }
        return value;
    }
	
	public static boolean isEqualOrNull(Object obj, Object obj2) {
        if (obj != obj2 && (obj == null || !obj.equals(obj2))) {
            return false;
        }
        return true;
    }
	
	public static boolean isSameOrEqual(Object obj, Object obj2) {
        if (obj != obj2 && (obj == null || !obj.equals(obj2))) {
            return false;
        }
        return true;
    }
	
	public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
            return;
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
            return;
        } else {
			bundle.putString("value", obj.toString());
		}
    }
	
	public static final Date parseDate(String str) {
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(str);
            Intrinsics.checkNotNullExpressionValue((Object) date, "format");
            return date;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }
	
	public static final CoroutineScope withDefaultJob(CoroutineContext coroutineContext) {
        if (coroutineContext.get(Job.Key) == null) {
            coroutineContext = coroutineContext.plus(JobKt.Job(null));
        }
        return CoroutineScopeKt.CoroutineScope(coroutineContext);
    }
	
	public static final String formatDate(long j) {
        String formatted = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new java.util.Date(j));
        Intrinsics.checkNotNullExpressionValue((Object) formatted, "format");
        return formatted;
    }
	
	public static final String formatDateTime(long j2) {
        String formatted = new SimpleDateFormat("dd-MM-yyyy HH.mm", Locale.ENGLISH).format(new java.util.Date(j2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format");
        return formatted;
    }
	
	public static final void addRoundRect(Path path, RectF rectF, float f2, float f3, float f4, float f5) {
        Intrinsics.checkNotNullParameter((Object) path, "<this>");
        Intrinsics.checkNotNullParameter((Object) rectF, "rectF");
		float[] radii = new float[] { f2, f2, f3, f3, f4, f4, f5, f5 };
        path.addRoundRect(rectF, radii, Path.Direction.CW);
    }
	
	public static Object[][] appendRow(Object[][] objArr, Object[] objArr2) {
        if (objArr == null) {
            return new Object[][]{objArr2};
        }
        Object[][] objArr3 = new Object[(objArr.length + 1)][];
        System.arraycopy(objArr, 0, objArr3, 0, objArr.length);
        objArr3[objArr.length] = objArr2;
        return objArr3;
    }
	
	public static int codePointAt(String str, int i2) {
        char high = str.charAt(i2);
        char low = str.charAt(i2 + 1);
        return (((high - 55296) * 1024) + (low - '\udc00')) + 65536;
    }
	
	public static int codePointAtChars(char[] cArr, int i2) {
        return (((cArr[i2] - 55296) * 1024) + (cArr[i2 + 1] - '\udc00')) + 65536;
    }
	
	public static final Object invokeWithScope(Function2 block, Continuation continuation) {
        // Runs block in a child scope of the caller's context and returns its result once every
        // child has finished (or COROUTINE_SUSPENDED while it is pending).
		return CoroutineScopeKt.coroutineScope(block, continuation);
    }
	
	// Creates a coroutine for the block with the given receiver and completion.
	public static final Continuation createCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter((Object) block, "<this>");
        Intrinsics.checkNotNullParameter((Object) completion, "completion");
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
	
	public static boolean isHighSurrogate(char c2) {
        return c2 >= '\ud800' && c2 <= '\udbff';
    }
	
	public static boolean isSurrogatePairAt(String $this$isSurrogatePairAt, int index) {
        return index >= 0 && index <= $this$isSurrogatePairAt.length() - 2 && isHighSurrogate($this$isSurrogatePairAt.charAt(index)) && $this$isSurrogatePairAt.charAt(index + 1) >= '\udc00' && $this$isSurrogatePairAt.charAt(index + 1) <= '\udfff';
    }
	
	public static boolean isSurrogatePairAtChars(char[] $this$isSurrogatePairAtChars, int index) {
        return index >= 0 && index <= $this$isSurrogatePairAtChars.length - 2 && isHighSurrogate($this$isSurrogatePairAtChars[index]) && $this$isSurrogatePairAtChars[index + 1] >= '\udc00' && $this$isSurrogatePairAtChars[index + 1] <= '\udfff';
    }
	
	public static final int growCapacity(int capacity) {
        return capacity >= 0 ? capacity < 3 ? capacity + 1 : capacity < 1073741824 ? (int) ((((float) capacity) / 0.75f) + 1.0f) : Integer.MAX_VALUE : capacity;
    }
	
}
