/*
 * Mutable holder of an int Id with a question string and an answer string. The three-argument
 * constructor or the setters fill them, and the no-argument constructor leaves Id zero and both
 * strings null.
 */
package com.soldazo.dune.indiagk.dataholder;

public class FavoriteQuestionAndAnswerViewHolder
{
	private int Id;
	private String questionList;
	private String answersList;

	public FavoriteQuestionAndAnswerViewHolder()
	{

	}

	/**
	 * Stores the arguments as given, with no check on the Id value or on null strings.
	 */
	public FavoriteQuestionAndAnswerViewHolder(int Id, String questionList, String answersList)
	{
		this.Id = Id;
		this.questionList = questionList;
		this.answersList = answersList;
	}

	public int getId()
	{
		return Id;
	}

	public void setId(int Id)
	{
		this.Id = Id;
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
