package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * CrashHandler类用于捕获应用程序未捕获的异常，收集崩溃信息并保存到文件。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG=StringDecoder.decode("");
	public static final String KEY_VERSION_NAME=StringDecoder.decode("");
	public static final String KEY_VERSION_CODE=StringDecoder.decode("");
	public static final String KEY_PACKAGE_NAME=StringDecoder.decode("");
	public static final String KEY_PACKAGE=StringDecoder.decode("");
	public static final String KEY_FILES_DIR=StringDecoder.decode("");
	public static final String KEY_MODEL=StringDecoder.decode("");
	public static final String KEY_ANDROID_VERSION=StringDecoder.decode("");
	public static final String KEY_BOARD=StringDecoder.decode("");
	public static final String KEY_BRAND=StringDecoder.decode("");
	public static final String KEY_DEVICE=StringDecoder.decode("");
	public static final String KEY_DISPLAY=StringDecoder.decode("");
	public static final String KEY_FINGERPRINT=StringDecoder.decode("");
	public static final String KEY_HOST=StringDecoder.decode("");
	public static final String KEY_ID=StringDecoder.decode("");
	public static final String KEY_MODEL_NAME=StringDecoder.decode("");
	public static final String KEY_APP_VERSION=StringDecoder.decode("");
	public static final String KEY_TAGS=StringDecoder.decode("");
	public static final String KEY_BUILD_TIME=StringDecoder.decode("");
	public static final String KEY_BUILD_TYPE=StringDecoder.decode("");
	public static final String KEY_USER=StringDecoder.decode("");
	public static final String KEY_TOTAL_MEMORY=StringDecoder.decode("");
	public static final String KEY_AVAILABLE_MEMORY=StringDecoder.decode("");
	public static final String KEY_CUSTOM_DATA=StringDecoder.decode("");
	public static final String KEY_STACK_TRACE=StringDecoder.decode("");
	public static final String MARKER_PRIMARY=StringDecoder.decode("");
	public static final String MARKER_SECONDARY=StringDecoder.decode("");
	public static final String MARKER_OTHER=StringDecoder.decode("");
	public static final String KEY_DEVICE_ID=StringDecoder.decode("");
	public static final String KEY_DISPLAY_DENSITY=StringDecoder.decode("");
	public static final String KEY_MAX_MEMORY=StringDecoder.decode("");
	public static final String KEY_RESERVED=StringDecoder.decode("");
	public static final String KEY_PREVIOUS_FLAG=StringDecoder.decode("");
	public static final String FILE_PREFIX=StringDecoder.decode("");
	public static final String FILE_SUFFIX=StringDecoder.decode("");
	public static final String EXTRA_CRASH_MESSAGE=StringDecoder.decode("");
	/** Extra数据包 */
	public Bundle extras=new Bundle();
	public Context context;
	public static CrashHandler instance;
	public Thread.UncaughtExceptionHandler defaultHandler;
	public Properties crashInfo=new Properties();
	public Map<String ,String> customInfo=new HashMap<String ,String>();
	public ReportingInteractionMode interactionMode=ReportingInteractionMode.SILENT;
	public static Uri reportUri;

	public synchronized static CrashHandler getInstance(){
		if(instance==null)instance=new CrashHandler();
		return instance;
	}

	/**
	 * 初始化CrashHandler。
	 */
	public void init(Context context){
		defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.context=context;
	}

	@Override
	public void uncaughtException(Thread thread,Throwable throwable){
		try{
			// 恢复默认的异常处理器，防止循环捕获
			restoreDefaultHandler();
			handleException(throwable);
		}
		catch(Exception e){
		}
		// 如果设置为显示Toast，则在应用崩溃前显示一段时间的Toast
		if(interactionMode==ReportingInteractionMode.TOAST){
			try{
				Thread.sleep(4000L);
			}
			catch(InterruptedException e){
				IntentLauncher.logError(TAG,StringDecoder.decode(""),e);
			}
		}
		// 如果交互模式为SILENT，则执行默认的异常处理，否则记录日志并结束进程
		if(interactionMode==ReportingInteractionMode.SILENT){
			defaultHandler.uncaughtException(thread,throwable);
		}
		else
		{
			StringDecoder.decode("");
			try{
				ApplicationInfo appinfo=context.getPackageManager().getApplicationInfo(context.getPackageName(),0);
				CharSequence caption=appinfo.loadLabel(context.getPackageManager());
				{
					// 记录应用名称和异常信息
					IntentLauncher.logError(TAG,caption+StringDecoder.decode("")+throwable.getMessage(),throwable);
				}
			}
			catch(PackageManager.NameNotFoundException e){
				IntentLauncher.logError(TAG,StringDecoder.decode(""),e);
			}
			finally
			{
				// 结束当前进程
				IntentLauncher.logInfo(TAG,StringDecoder.decode("")+Process.myPid(),this);
				Process.killProcess(Process.myPid());
				System.exit(10);
			}
		}
	}

	/**
	 * 按当前交互模式处理异常。
	 */
	public void handleException(Throwable throwable){
		reportCrash(throwable,interactionMode);
	}

	/**
	 * 生成崩溃报告。
	 * @param throwable 异常对象
	 * @param mode 交互模式
	 */
	public void reportCrash(Throwable throwable,ReportingInteractionMode mode){
		// 如果传入的模式为空，使用当前设置的交互模式
		if(mode==null) mode=interactionMode;
		// 如果传入的异常对象为空，创建一个新的异常对象
		if(throwable==null) throwable=new Exception(StringDecoder.decode(""));
		// 如果交互模式为Toast，显示一个Toast消息
		if(mode==ReportingInteractionMode.TOAST){
			new Thread(){

				@Override
				public void run(){
					Looper.prepare();
					Toast.makeText(getContext(CrashHandler.this),getExtras(CrashHandler.this).getInt(StringDecoder.decode("")),Toast.LENGTH_LONG).show();
					Looper.loop();
				}
			}.start();
		}
		// 收集设备信息
		collectDeviceInfo(context);
		// 获取自定义信息
		crashInfo.put(KEY_CUSTOM_DATA,formatCustomInfo());
		StringWriter trace=new StringWriter();
		PrintWriter writer=new PrintWriter(trace);
		// 打印异常信息和堆栈跟踪
		writer.append(throwable.getMessage());
		throwable.printStackTrace(writer);
		IntentLauncher.logException(throwable);
		Throwable cause=throwable.getCause();
		while(cause!=null){
			cause.printStackTrace(writer);
			cause=cause.getCause();
		}
		// 将异常堆栈信息保存到崩溃信息中
		crashInfo.put(KEY_STACK_TRACE,trace.toString());
		writer.close();
		primaryMarkerFound=false;
		otherMarkerFound=false;
		// 保存崩溃日志文件
		String crashLogFile=saveCrashLog();
		IntentLauncher.logInfo(TAG,crashLogFile,this);
		// 处理报告发送相关操作
		if(primaryMarkerFound||otherMarkerFound){
			// 堆栈中含有标记时不做后续处理
		}
		else if(mode==ReportingInteractionMode.SILENT||mode==ReportingInteractionMode.TOAST){
			onReportSent(context,null);
		}
		else if(mode==ReportingInteractionMode.NOTIFICATION){
		}
	}

	/**
	 * 保存消息并显示异常提示。
	 * @param context 上下文
	 * @param message 消息内容
	 */
	public final void showCrashTip(Context context,String message){
		StateStore.setMessage(message);
		StateStore.setPending(message);
		new Thread(){

			@Override
			public void run(){
				Looper.prepare();
				Toast.makeText(getContext(CrashHandler.this),R.string.crash_tip,Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		}.start();
	}

	/**
	 * 遍历崩溃文件，按交互模式显示提示或通知。
	 */
	public void uploadPendingReports(){
		String[] reportFiles=listCrashFiles();
		if(reportFiles!=null&&reportFiles.length>0){
			boolean fileFlag=allPrefixed(reportFiles);
			if(interactionMode==ReportingInteractionMode.SILENT||interactionMode==ReportingInteractionMode.TOAST||(interactionMode==ReportingInteractionMode.NOTIFICATION&&fileFlag)){
				// 当交互模式为SILENT、TOAST，或为NOTIFICATION且所有文件都带前缀时，启动提示线程
				if(interactionMode==ReportingInteractionMode.TOAST){
					// 如果交互模式为TOAST，则显示Toast提示信息
					Toast.makeText(context,extras.getInt(StringDecoder.decode("")),Toast.LENGTH_LONG).show();
				}
				TipThread tipThread=new TipThread();
				tipThread.start();
			}
			else if(interactionMode==ReportingInteractionMode.NOTIFICATION){
				CrashHandler.getInstance().showNotification(reportFiles[reportFiles.length-1]);
			}
		}
	}

	public void setInteractionMode(ReportingInteractionMode mode){
		this.interactionMode=mode;
	}

	/**
	 * Sets the uri stored for crash reports.
	 */
	public synchronized void setReportUri(Uri uri){
		reportUri=uri;
	}

	/**
	 * Collects the device's information and put in crashinfo object.
	 */
	public final void collectDeviceInfo(Context context){
		try{
			PackageManager pm=context.getPackageManager();
			PackageInfo pi=pm.getPackageInfo(context.getPackageName(),0);
			if(pi!=null){
				crashInfo.put(KEY_VERSION_NAME,pi.versionName==null?StringDecoder.decode(""):pi.versionName);
				crashInfo.put(KEY_VERSION_CODE,""+pi.versionCode);
			}
			else
			{
				crashInfo.put(KEY_PACKAGE,StringDecoder.decode(""));
			}
			crashInfo.put(KEY_PACKAGE,context.getPackageName());
			crashInfo.put(KEY_MODEL,android.os.Build.MODEL);
			crashInfo.put(KEY_ANDROID_VERSION,android.os.Build.VERSION.RELEASE);
			crashInfo.put(KEY_BOARD,android.os.Build.BOARD);
			crashInfo.put(KEY_BRAND,android.os.Build.BRAND);
			crashInfo.put(KEY_DEVICE,android.os.Build.DEVICE);
			crashInfo.put(KEY_DISPLAY,android.os.Build.DISPLAY);
			crashInfo.put(KEY_FINGERPRINT,android.os.Build.FINGERPRINT);
			crashInfo.put(KEY_HOST,android.os.Build.HOST);
			crashInfo.put(KEY_ID,android.os.Build.ID);
			crashInfo.put(KEY_MODEL_NAME,android.os.Build.MODEL);
			int version=AppUtils.getAppVersionCode();
			crashInfo.put(KEY_APP_VERSION,android.os.Build.PRODUCT+StringDecoder.decode("")+StringDecoder.decode("")+version);
			crashInfo.put(KEY_TAGS,android.os.Build.TAGS);
			crashInfo.put(KEY_BUILD_TIME,""+android.os.Build.TIME);
			crashInfo.put(KEY_BUILD_TYPE,android.os.Build.TYPE);
			crashInfo.put(KEY_USER,android.os.Build.USER);
			crashInfo.put(KEY_TOTAL_MEMORY,""+getTotalInternalMemorySize());
			crashInfo.put(KEY_AVAILABLE_MEMORY,""+getAvailableInternalMemorySize());
			crashInfo.put(KEY_FILES_DIR,context.getFilesDir().getAbsolutePath());
			DeviceIdProvider deviceIdProvider=new DeviceIdProvider(CrashHandler.this.context);
			String deviceId=deviceIdProvider.getDeviceId();
			if(deviceId!=null){
				crashInfo.put(KEY_DEVICE_ID,deviceId);
			}
			else
			{
				crashInfo.put(KEY_DEVICE_ID,StringDecoder.decode(""));
			}
			DisplayMetrics dm=context.getResources().getDisplayMetrics();
			crashInfo.put(KEY_DISPLAY_DENSITY,String.valueOf(dm.density));
			crashInfo.put(KEY_MAX_MEMORY,Integer.toString((int)(Runtime.getRuntime().maxMemory()/1024/1024))+StringDecoder.decode(""));
		}
		catch(Exception e){
			IntentLauncher.logError(TAG,StringDecoder.decode(""),e);
		}
	}

	/**
	 * Formats the custom info entries, one key/value pair per line.
	 */
	public final String formatCustomInfo(){
		String customData="";
		for(Map.Entry<String ,String> entry:customInfo.entrySet()){
			customData+=entry.getKey()+StringDecoder.decode("")+entry.getValue()+"\n";
		}
		return customData;
	}

	// Shows a notification that opens the crash report dialog for the given report file.
	public void showNotification(String reportFileName){
		// Invoking the default notification service
		NotificationManager notificationManager=(NotificationManager)context.getSystemService(StringDecoder.decode(""));
		final int icon=extras.containsKey(StringDecoder.decode(""))?extras.getInt(StringDecoder.decode("")):android.R.drawable.stat_notify_error;
		CharSequence tickerText=context.getText(extras.getInt(StringDecoder.decode("")));
		long when=System.currentTimeMillis();
		// Default notification context
		CharSequence contentTitle=context.getText(extras.getInt(StringDecoder.decode("")));
		CharSequence contentText=context.getText(extras.getInt(StringDecoder.decode("")));
		// Canceling old notification
		notificationManager.cancel(1008);
		Intent resultIntent;
		resultIntent=new Intent(context,CrashReportDialog.class);
		// Starts the activity on notification click
		final PendingIntent pendIntent;
		{
			// Creates the PendingIntent
			resultIntent.putExtra(EXTRA_CRASH_MESSAGE,reportFileName);
			IntentLauncher.logInfo(TAG,reportFileName,this);
			pendIntent=PendingIntent.getActivity(context,0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// Creates the NotificationCompat.Builder to set all parameters
		NotificationCompat.Builder builder;
		builder=new NotificationCompat.Builder(context);
		// Setting the intent which will fire when the user taps the
		// notification
		builder.setSmallIcon(icon).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(pendIntent).setWhen(when).setTicker(tickerText);
		// Building and issuing the notification
		Notification notification=builder.build();
		notificationManager.notify(1008,notification);
	}

	/**
	 * Sets the bundle of resource ids used for toasts and notifications.
	 * @param data the bundle
	 */
	public void setExtras(Bundle data){
		this.extras=data;
	}

	public final class TipThread extends Thread{

		public String pendingPath=null;
		public String reportPath=null;

		public void setReportPath(String reportPath){
			this.reportPath=reportPath;
		}

		public void ensureContext(Context context){
			if(getContext(CrashHandler.this)==null){
				setContext(CrashHandler.this,context);
			}
		}

		@Override
		public void run(){
			try{
				showTip(CrashHandler.this,getContext(CrashHandler.this),reportPath);
			}
			catch(Exception ex){
				IntentLauncher.logWarning(StringDecoder.decode(""),"",this);
			}
		}
	}

	/**
	 * Writes the properties together with the date when the crash happened.
	 * @param os the stream to write to
	 * @param properties the properties to write
	 * @throws IOException
	 */
	public synchronized void storeProperties(OutputStream os,Properties properties) throws IOException{
		if(properties==null){
			return;
		}
		String lineSeparator=System.getProperty(StringDecoder.decode(""));
		if(lineSeparator==null){
			lineSeparator="\n";
		}
		StringBuilder sb=new StringBuilder(200);
		OutputStreamWriter writer;
		writer=new OutputStreamWriter(os,StringDecoder.decode(""));
		writer.write(StringDecoder.decode(""));
		writer.write(new Date().toString());
		writer.write(lineSeparator);
		for(Map.Entry<Object ,Object> entry:properties.entrySet()){
			String key=(String)entry.getKey();
			String val=(String)entry.getValue();
			sb.append(key);
			sb.append('=');
			sb.append(val);
			sb.append(lineSeparator);
			writer.write(sb.toString());
			sb.setLength(0);
		}
		writer.flush();
	}

	/**
	 * Saves the crash report to the file system.
	 * @return The name of the saved file, or <code>null</code> if an error
	 *         occurred.
	 */
	public final String saveCrashLog(){
		try{
			IntentLauncher.logDebug(TAG,StringDecoder.decode(""));
			long now=+System.currentTimeMillis();
			String fileName="";
			String prevFlag=crashInfo.getProperty(KEY_PREVIOUS_FLAG);
			String crashLogDirectory=getLogDirectory();
			if(prevFlag!=null){
				fileName=FILE_PREFIX;
			}
			fileName+=StringDecoder.decode("")+now+FILE_SUFFIX;
			fileName=crashLogDirectory+fileName;
			File file=new File(fileName);
			FileOutputStream trace=new FileOutputStream(file,true);
			IntentLauncher.logInfo(TAG,fileName,this);
			String stackTrace=crashInfo.getProperty(KEY_STACK_TRACE);
			if(stackTrace.contains(MARKER_PRIMARY)&&stackTrace.contains(MARKER_SECONDARY)){
				primaryMarkerFound=true;
			}
			else if(stackTrace.contains(MARKER_OTHER)){
				otherMarkerFound=true;
			}
			stackTrace=stackTrace.replaceAll(StringDecoder.decode(""),"\n");
			crashInfo.setProperty(KEY_STACK_TRACE,stackTrace);
			storeProperties(trace,crashInfo);
			trace.flush();
			trace.close();
			return fileName;
		}
		catch(Exception e){
			IntentLauncher.logError(TAG,StringDecoder.decode(""),e);
		}
		return null;
	}

	public final String getLogDirectory(){
		if(logDir==null){
			logDir=Environment.getExternalStorageDirectory()+StringDecoder.decode("");
			logDir+=StringDecoder.decode("");
			logDir+=StringDecoder.decode("");
			File file=new File(logDir);
			if(!file.exists()){
				file.mkdirs();
			}
		}
		return logDir;
	}

	public String logDir=null;

	/**
	 * List all possible report files.
	 * @return the matching file names, or <code>null</code> without a context
	 */
	public String[] listCrashFiles(){
		if(context==null){
			return null;
		}
		File filesDir=context.getFilesDir();
		if(filesDir==null){
			return null;
		}
		return filesDir.list(new FilenameFilter(){

			@Override
			public boolean accept(File dir,String filename){
				return filename!=null&&filename.endsWith(StringDecoder.decode(""));
			}
		});
	}

	public static Context getContext(CrashHandler crashHandler){
		return crashHandler.context;
	}

	public static Bundle getExtras(CrashHandler crashHandler){
		return crashHandler.extras;
	}

	public boolean primaryMarkerFound=false;
	public boolean otherMarkerFound=false;

	public void onReportSent(Context context,String filename){
	}

	public boolean allPrefixed(String[] reportFiles){
		for(String name:reportFiles){
			if(!name.startsWith(FILE_PREFIX)){
				return false;
			}
		}
		return true;
	}

	public void restoreDefaultHandler(){
		if(defaultHandler!=null){
			Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
		}
	}

	public static void showTip(CrashHandler settings,Context context,String reportPath){
		settings.showCrashTip(context,reportPath);
	}

	public static Context setContext(CrashHandler settings,Context context){
		settings.context=context;
		return context;
	}

	/**
	 * 计算内部存储的可用空间大小。
	 */
	public static long getAvailableInternalMemorySize(){
		// 获取数据存储目录
		File path=Environment.getDataDirectory();
		// 创建StatFs对象，包含有关文件系统的信息
		StatFs stat=new StatFs(path.getPath());
		// 获取文件系统的块大小
		long blockSize=stat.getBlockSize();
		// 获取可用块的数量
		long availableBlocks=stat.getAvailableBlocks();
		// 计算可用空间大小（块大小乘以可用块数量）
		return availableBlocks*blockSize;
	}

	public static long getTotalInternalMemorySize(){
		// 获取数据存储目录
		File path=Environment.getDataDirectory();
		// 创建StatFs对象，包含有关文件系统的信息
		StatFs stat=new StatFs(path.getPath());
		// 获取文件系统的块大小
		long blockSize=stat.getBlockSize();
		// 获取总块的数量
		long totalBlocks=stat.getBlockCount();
		// 计算总空间大小（块大小乘以总块数量）
		return totalBlocks*blockSize;
	}
}
