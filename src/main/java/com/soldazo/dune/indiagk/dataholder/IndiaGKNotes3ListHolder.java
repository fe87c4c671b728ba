/*
 * Mutable holder pairing a question string with an answer string. The two-argument constructor
 * sets them together, or the setters set them separately, and both stay null after the no-argument
 * constructor.
 */
package com.soldazo.dune.indiagk.dataholder;

public class IndiaGKNotes3ListHolder
{
	private String questionList;
	private String answersList;

	public IndiaGKNotes3ListHolder()
	{

	}

	public IndiaGKNotes3ListHolder(String questionList, String answersList)
	{
		this.questionList = questionList;
		this.answersList = answersList;
	}

	public String getQuestion()
	{
		return questionList;
	}

	public void setQuestion(String questionList)
	{
		this.questionList = questionList;
	}

	public String getAnswer()
	{
		return answersList;
	}

	public void setAnswer(String answersList)
	{
		this.answersList = answersList;
	}
}
