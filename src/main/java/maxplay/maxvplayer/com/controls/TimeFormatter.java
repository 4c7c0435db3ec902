package maxplay.maxvplayer.com.controls;

public class TimeFormatter{
	/**
	 * Function to convert milliseconds time to Timer Format
	 * Hours:Minutes:Seconds
	 * */
	public static String formatTime(int time) {
		String finalTime;

		// Converting total duration into hours, minutes and seconds
		int hoursValue = (int) ((time / (1000 * 60 * 60)));
		int minutes = (int) (time % (1000 * 60 * 60)) / (1000 * 60);
		int seconds = (int) ((time % (1000 * 60 * 60)) % (1000 * 60) / 1000);

		// Hours appear only when nonzero, so 3725000 ms gives 01:02:05 and 125000 ms gives 02:05.
		if (hoursValue > 0)
			finalTime = String.format("%02d:%02d:%02d", hoursValue, minutes,
					seconds);
		else
			finalTime = String.format("%02d:%02d", minutes, seconds);

		return finalTime;
	}

}
