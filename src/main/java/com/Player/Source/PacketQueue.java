/*
 * Buffers received frames in a linked list with a read cursor, curPos, that marks the next frame
 * to hand out, so frames behind the cursor stay available for seeking back. enQueue appends at the
 * tail and updates a bitrate estimate. getVideocurrent and getAudiocurrent read at the cursor and
 * advance it, and getVideocurrent also trims old frames from the head. The goto methods move the
 * cursor by PTS for playback seeking, and every removal from the head shifts the cursor back so it
 * stays on the same frame.
 */
package com.Player.Source;

import android.util.Log;

import java.util.LinkedList;

public class PacketQueue
{
	private int FrameBitRate = 0;
	private int DownSize=0;
	private long DownTime=0;
	private long LastDownTime=0;
	
	//用于标记当前的队列位置
	private int curPos = 0;
	
	public boolean Isinplayback = false;
	
	public void SetIsinplayback(boolean tempIsinplayback)
	{
		this.Isinplayback = tempIsinplayback;
	}
	public PacketQueue() {
		this.setcurPos(0);
		this.myList = new LinkedList<TSourceFrame>();
	}

	public LinkedList<TSourceFrame> myList;

	/**
	 * Measures bitrate in kbit/s over windows longer than 3000 ms: 384000 bytes in one window
	 * gives 384000*8/3072 = 1000. A zeroed LastDownTime starts a new window at the next frame.
	 */
	public void enQueue(TSourceFrame item) {
		if(LastDownTime == 0)
		{
			DownSize=0;
			LastDownTime = System.currentTimeMillis();
		}
		DownSize = DownSize+item.iLen;
		DownTime = DownTime + System.currentTimeMillis()-LastDownTime ;
		LastDownTime =System.currentTimeMillis();
		if(DownTime > 3000)
		{
			FrameBitRate = DownSize*8/(1024*3);
			LastDownTime =0;
			DownTime = 0;
			DownSize = 0;
			Log.w("FrameBitRate", "FrameBitRate is:"+FrameBitRate);
		}
		myList.add(item);
	}
	
	public int getcurPos()
	{
		return this.curPos;
	}
	//设置当前位置，小于0时置为0
	synchronized public void setcurPos(int tempcurPos)
	{
		this.curPos = tempcurPos;
		if(curPos < 0)
		{
			curPos = 0;
		}
	}
	
	//回放时找到下一个I帧
	public int gotoPlaybackIFrame()
	{
		// Moves the cursor to the first I-frame (Framekind 1) from the head. With no I-frame the
		// cursor stays put, yet the last frame's PTS is still returned; -1 comes back only for an
		// empty list.
		TSourceFrame first=null;
		for(int i = 0 ;i< allsize();i++)
		{
			first = myList.get(i);
			if (first.Framekind== 1) 
			{   
				setcurPos(i); 
				break;
			}
		}
		
		if(first != null)
		{
			return first.iPTS;
		}else{
			return -1;
		}
		
	}
	
	//回放时找到前一个I帧
	public int gotoPlayfrontIFrame()
	{
		// Scans from the tail for an I-frame whose PTS differs from the cursor frame's by more
		// than 10 s and less than 40 s. With the cursor at 50000, a frame at 15000 qualifies but
		// one at 45000 does not.
		TSourceFrame first=null;
		TSourceFrame current=null;
		for(int i = allsize()-1 ;i>-1;i--)
		{
			first = myList.get(i);
			current = myList.get(curPos);
			if (first.Framekind== 1  && Math.abs(first.iPTS-current.iPTS) > 10*1000 &&  Math.abs(first.iPTS-current.iPTS) < 40*1000) 
			{   
				setcurPos(i);
				break;
			}
		}
		
		if(first != null)
		{
			return first.iPTS;
		}else{
			return -1;
		}
		
	}
	
	//回放时找到指定的音频帧
	public int gotoPlaybackAudio(int iPTS)
	{
		TSourceFrame first=null;
		// The loop stops before the last frame, and the cursor moves to the first frame within
		// 1500 ms of iPTS.
		for(int i = 0 ;i< allsize()-1;i++)
		{
			first = myList.get(i);
			if (Math.abs(first.iPTS-iPTS)< 1500) 
			{   
				setcurPos(i);
				
				break;
			}
		}
		
		if(first != null)
		{
			return first.iPTS;
		}else{
			return 0;
		}
		
	}
	//回放时找到指定的前一个音频帧
	public int gotoPlayfrontAudio(int iPTS)
	{
		TSourceFrame first=null;
		for(int i = allsize()-1 ;i>-1;i--)
		{
			first = myList.get(i);
			if (Math.abs(first.iPTS-iPTS)< 1500 ) 
			{   
				setcurPos(i);
				break;
			}
		}
		if(first != null)
		{
			return first.iPTS;
		}else{
			return 0;
		}
		
	}
	public TSourceFrame getAudiocurrent()
	{

		TSourceFrame first=null;
		
		if (myList.isEmpty())
		{
			return null;
		}
		// The tail frame is never handed out: with 3 frames and curPos 2 this returns null until
		// another frame arrives.
		if(curPos < allsize()-1)
		{
			first = myList.get(curPos);  
			setcurPos(curPos+1);  
		}
	    
	    return first;
	}
	
	//取出当前帧，并删除当前帧之前相隔一定时长（回放10秒、直播28秒）的I帧以前的数据
	public TSourceFrame getVideocurrent()
	{
		TSourceFrame first=null;
		TSourceFrame f=null;
		int index = -1;
		if (myList.isEmpty())
		{
			return null;
		}
		if(curPos < allsize()-1)
		{
			first = myList.get(curPos);  
	    	setcurPos(curPos+1);  
		}
		
		if(first != null)
		{
			if(Isinplayback)
			{
				// Scans back from the advanced cursor for the nearest I-frame at least 10 s
				// (playback) or 28 s (live) from the returned frame's PTS. For a live frame at
				// 40000, a frame at 12000 would qualify.
				for(int i = curPos ;i > -1; i--)
				{
					f = myList.get(i);

					if (f.Framekind == 1  && Math.abs(first.iPTS-f.iPTS) >= 10*1000) 
					{   
						index = i;
				    	break;
					}
				}
			}else{
				for(int i = curPos ;i > -1; i--)
				{
					f = myList.get(i);

					if (f.Framekind == 1  && Math.abs(first.iPTS-f.iPTS) >= 28*1000) 
					{   
						index = i;
				    	break;
					}
				}
			}
		}
		
		// An index of 0 means nothing precedes that I-frame, so nothing is removed.
		if(index > 0)
		{
			removetoindex(index);
		}
	    
	    return first;
	}
	//当前位置的帧与队首帧的时间差是否超过25秒
	public boolean IsHavePreview30s()
	{
		TSourceFrame first=null;
		TSourceFrame last=null;
		
		if (myList.isEmpty())
		{
			return false;
		}
		if(curPos < allsize()-1)
		{
			first = myList.get(curPos);  
		}

		last = myList.getFirst();

		if(first != null&&last != null)
		{
			Log.w("IsHavePreview30s", "IsHavePreview30s is:"+Math.abs(first.iPTS-last.iPTS));
			if(Math.abs(first.iPTS-last.iPTS)> 25*1000)
			{
				return true;
			}else{
				return false;
			}
		}
		
	    return false;
	}

	public void remove() {
		
		myList.remove();
		setcurPos(curPos-1);
	}
	
	//这个是从第一帧开始删除，删除的帧数为 i个，也就是第i帧为当前位置帧
	public void removetoindex(int index)
	{
		Log.w("removetoindex", "removetoindex is:"+index);
		// Each head removal also decrements curPos, so the cursor stays on the same frame;
		// setcurPos clamps it at 0.
		for (int i = 0; i < index; i++)
		{
			myList.remove();
			setcurPos(curPos-1);
		}
		
		
	}
	/**
	 * Counts the frames from the cursor to the tail, which have not yet been read.
	 */
	public int size() {
		return (myList.size()-curPos);
		
	}
	public int allsize() {
		return (myList.size());
	}
	public void clear() {
		setcurPos(0);
		myList.clear();
	}

	public boolean isEmpty() {
		return myList.isEmpty();
	}
	
	public int GetFrameBitRate()
	{
		return FrameBitRate ;
	}
	  
}
